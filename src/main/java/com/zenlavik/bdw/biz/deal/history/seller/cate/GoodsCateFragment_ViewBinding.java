/*
 * Attaches GoodsCateFragment's pull-to-refresh layout, state layout and RecyclerView fields to
 * views found under the source view, and sends clicks on the add-category button to
 * onAddCateClick. unbind clears the fields, the target and the button's listener. The add button
 * is held only in addCateView, so that its listener can be removed later.
 */
package com.zenlavik.bdw.biz.deal.history.seller.cate;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ptr.MyPtrClassicFrameLayout;

public class GoodsCateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GoodsCateFragment target;

  private View addCateView;

  @UiThread
  public GoodsCateFragment_ViewBinding(GoodsCateFragment target, View source) {
    this.target = target;

    // Each of these three lookups is required and throws if the id is missing or the view has a
    // different type.
    target.pullDownRefresh = Utils.findRequiredViewAsType(source, R.id.frag_common_pull_down_refresh, "field 'pullDownRefresh'", MyPtrClassicFrameLayout.class);
    target.sfl = Utils.findRequiredViewAsType(source, R.id.frag_common_sfl, "field 'sfl'", StateFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_common_recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The add button has no field in the fragment; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.fgcl_btn_add_cate, "method 'onAddCateClick'");
    addCateView = view;
    // Debouncing lets only one click through until the main thread has handled it, so a double tap
    // opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCateFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullDownRefresh = null;
    target.sfl = null;
    target.recyclerView = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // listener.
    addCateView.setOnClickListener(null);
    addCateView = null;
  }
}
