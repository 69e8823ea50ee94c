/*
 * Binds BankListActivity's list and forwards clicks on the add area to its onClick, then undoes
 * both on unbind. The clicked view is kept in llAddView so unbind can remove the listener, and a
 * second unbind throws.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View llAddView;

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    llAddView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before doClick
    // forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its reference to target, not just the field.
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
