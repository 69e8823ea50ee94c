/*
 * Binds the two view fields of CheckIntegralActivity from a source view, and clears them again on
 * unbind.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class CheckIntegralActivity_ViewBinding implements Unbinder {
  private CheckIntegralActivity target;

  @UiThread
  public CheckIntegralActivity_ViewBinding(CheckIntegralActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type. The quoted field name appears in
    // that error.
    target.sfl = Utils.findRequiredViewAsType(source, R.id.atl_sfl, "field 'sfl'", StateFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.atl_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckIntegralActivity target = this.target;
    // Unbinding is allowed only once. A second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfl = null;
    target.recyclerView = null;
  }
}
