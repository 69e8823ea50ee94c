/*
 * Binds StoreFanActivity's state layout, RecyclerView and name field, and sends clicks on the
 * search view to onViewClicked. unbind sets those fields back to null, detaches the click listener
 * and leaves no target, so calling it twice throws.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class StoreFanActivity_ViewBinding implements Unbinder {
  private StoreFanActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View searchView;

  @UiThread
  public StoreFanActivity_ViewBinding(StoreFanActivity target, View source) {
    this.target = target;

    target.sfl = Utils.findRequiredViewAsType(source, R.id.asf_sfl, "field 'sfl'", StateFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.asf_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid repeated taps on search do not each start a query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfl = null;
    target.recyclerView = null;
    target.etInputName = null;

    // The anonymous listener refers to target, so clearing it stops the search view from still
    // pointing at the activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
