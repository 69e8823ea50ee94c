/*
 * Binds SuggestDetailActivity's two @BindView fields to views found under the given root, and sets
 * them back to null on unbind.
 */
package com.zenlavik.bdw.suggest.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ptr.MyPtrClassicFrameLayout;

public class SuggestDetailActivity_ViewBinding implements Unbinder {
  private SuggestDetailActivity activity;

  @UiThread
  public SuggestDetailActivity_ViewBinding(SuggestDetailActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.asd_refresh_view, "field 'refreshView'", MyPtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.asd_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestDetailActivity target = this.activity;
    // unbind may run only once, because the first call sets activity to null and a second call
    // then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
