/*
 * Connects MyGoodsListFragment's pull-down frame, state layout and recycler view fields to the
 * fragment's inflated layout, and clears them on unbind. After unbind the fragment no longer
 * references the released views.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.goods;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyGoodsListFragment_ViewBinding implements Unbinder {
  private MyGoodsListFragment target;

  @UiThread
  public MyGoodsListFragment_ViewBinding(MyGoodsListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different class.
    target.pullDownRefresh = Utils.findRequiredViewAsType(source, R.id.frag_common_pull_down_refresh, "field 'pullDownRefresh'", PtrClassicFrameLayout.class);
    target.sfl = Utils.findRequiredViewAsType(source, R.id.frag_common_sfl, "field 'sfl'", StateFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_common_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodsListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullDownRefresh = null;
    target.sfl = null;
    target.recyclerView = null;
  }
}
