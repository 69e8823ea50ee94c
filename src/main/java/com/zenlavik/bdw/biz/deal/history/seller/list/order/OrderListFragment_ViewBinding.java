/*
 * Binds the three views the fragment needs by their ids and clears them again on unbind.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.order;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view is of another type, so a
    // layout change shows up at bind time.
    target.pullDownRefresh = Utils.findRequiredViewAsType(source, R.id.frag_common_pull_down_refresh, "field 'pullDownRefresh'", PtrClassicFrameLayout.class);
    target.sfl = Utils.findRequiredViewAsType(source, R.id.frag_common_sfl, "field 'sfl'", StateFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_common_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullDownRefresh = null;
    target.sfl = null;
    target.recyclerView = null;
  }
}
