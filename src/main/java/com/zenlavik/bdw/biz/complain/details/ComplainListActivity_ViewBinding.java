/*
 * Binds the activity's two view fields by id from the inflated layout and clears them again on
 * unbind.
 */
package com.zenlavik.bdw.biz.complain.details;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ComplainListActivity_ViewBinding implements Unbinder {
  private ComplainListActivity target;

  @UiThread
  public ComplainListActivity_ViewBinding(ComplainListActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of another type fails here instead of leaving the
    // field null.
    target.sfl = Utils.findRequiredViewAsType(source, R.id.acl_sfl, "field 'sfl'", StateFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.acl_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfl = null;
    target.recyclerView = null;
  }
}
