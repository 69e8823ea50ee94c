/*
 * Binds the seven view fields of CouponRecordActivity (container, three radio buttons, radio
 * group, pull-to-refresh list and status layout) from a source view, and clears them again on
 * unbind.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.pulltorefresh.library.PullToRefreshListView;
import com.zenlavik.bdw.view.LoadingLayout;

public class CouponRecordActivity_ViewBinding implements Unbinder {
  private CouponRecordActivity target;

  @UiThread
  public CouponRecordActivity_ViewBinding(CouponRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the source view or the view has another type.
    // The quoted field name is used in that error. The activity's listeners and state switches
    // depend on these fields being set before onInitViews runs.
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    target.rbFirst = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'rbFirst'", RadioButton.class);
    target.rbSecond = Utils.findRequiredViewAsType(source, R.id.rb_second, "field 'rbSecond'", RadioButton.class);
    target.rbThrid = Utils.findRequiredViewAsType(source, R.id.rb_thrid, "field 'rbThrid'", RadioButton.class);
    target.grContain = Utils.findRequiredViewAsType(source, R.id.gr_contain, "field 'grContain'", RadioGroup.class);
    target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", PullToRefreshListView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRecordActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null. After a successful
    // unbind, every bound field of the activity is null, so code that touches them later fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountContainer = null;
    target.rbFirst = null;
    target.rbSecond = null;
    target.rbThrid = null;
    target.grContain = null;
    target.lvMyList = null;
    target.layoutStatus = null;
  }
}
