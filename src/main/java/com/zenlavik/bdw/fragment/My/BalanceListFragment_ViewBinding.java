/*
 * Looks up BalanceListFragment's list view and container in its inflated layout, throwing if
 * either id is missing or of another type, and clears both fields on unbind(). With no click
 * handlers, there are no listeners to remove.
 */
package com.zenlavik.bdw.fragment.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BalanceListFragment_ViewBinding implements Unbinder {
  private BalanceListFragment target;

  @UiThread
  public BalanceListFragment_ViewBinding(BalanceListFragment target, View source) {
    this.target = target;

    target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", ListView.class);
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListFragment target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyList = null;
    target.accountContainer = null;
  }
}
