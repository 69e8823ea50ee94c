/*
 * Binds the CashListActivity list and pull-to-refresh views from a root view, and clears them
 * again on unbind.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CashListActivity_ViewBinding implements Unbinder {
  private CashListActivity target;

  @UiThread
  public CashListActivity_ViewBinding(CashListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without these ids fails here rather than leaving a null
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashListActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl = null;
  }
}
