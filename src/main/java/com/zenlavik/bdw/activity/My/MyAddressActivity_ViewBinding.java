/*
 * Binds MyAddressActivity's address list, add button and state layout from a root view, and sends
 * add-button clicks to onViewClicked. Missing views or wrong types make ButterKnife's lookup
 * helpers throw. unbind clears target first, nulls the fields and removes the click listener; a
 * second call throws IllegalStateException.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and marks the bindings as cleared.
   */
  private MyAddressActivity target;

  private View viewAddAddress;

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.listAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'listAddress'", ListView.class);
    // One lookup serves both the field, checked as a TextView by castView, and the click target.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", TextView.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sfl = Utils.findRequiredViewAsType(source, R.id.aa_sfl, "field 'sfl'", StateFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAddress = null;
    target.llAddAddress = null;
    target.sfl = null;

    // The listener is detached before the button reference is dropped.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
