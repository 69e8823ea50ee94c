/*
 * Fills WithdrawalRecordActivity's container, three radio buttons, radio group and list fields
 * from the given root view, and fails if any id is missing or has the wrong type. unbind sets all
 * six fields back to null. No click listeners are attached here; tab changes go through the
 * listener the activity sets on the RadioGroup.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    this.target = target;

    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    target.rbFirst = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'rbFirst'", RadioButton.class);
    target.rbSecond = Utils.findRequiredViewAsType(source, R.id.rb_second, "field 'rbSecond'", RadioButton.class);
    target.rbThrid = Utils.findRequiredViewAsType(source, R.id.rb_thrid, "field 'rbThrid'", RadioButton.class);
    target.grContain = Utils.findRequiredViewAsType(source, R.id.gr_contain, "field 'grContain'", RadioGroup.class);
    target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // The cleared target also marks the binding as already undone, so a second call to unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountContainer = null;
    target.rbFirst = null;
    target.rbSecond = null;
    target.rbThrid = null;
    target.grContain = null;
    target.lvMyList = null;
  }
}
