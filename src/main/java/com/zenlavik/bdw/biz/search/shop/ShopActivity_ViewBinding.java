/*
 * Binds the six ShopActivity view fields from the layout and routes clicks on the keyword and
 * location views to onTopBarClick. Both click targets are kept so unbind can remove their
 * listeners. unbind clears every field and listener, and calling it again throws
 * IllegalStateException.
 */
package com.zenlavik.bdw.biz.search.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ptr.MyPtrClassicFrameLayout;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View tvKeywordView;
  private View tvLocationView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the message names the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.as_btn_to_search, "field 'tvKeyword' and method 'onTopBarClick'");
    target.tvKeyword = Utils.castView(view, R.id.as_btn_to_search, "field 'tvKeyword'", TextView.class);
    tvKeywordView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so one tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.as_tv_location, "field 'tvLocation' and method 'onTopBarClick'");
    target.tvLocation = Utils.castView(view, R.id.as_tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
    target.topBarContainer = Utils.findRequiredView(source, R.id.top_bar_container, "field 'topBarContainer'");
    target.vStateBar = Utils.findRequiredView(source, R.id.scroll_bar, "field 'vStateBar'");
    target.pullDownView = Utils.findRequiredViewAsType(source, R.id.as_pullDownView, "field 'pullDownView'", MyPtrClassicFrameLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.as_recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyword = null;
    target.tvLocation = null;
    target.topBarContainer = null;
    target.vStateBar = null;
    target.pullDownView = null;
    target.recyclerViewList = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    tvKeywordView.setOnClickListener(null);
    tvKeywordView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
