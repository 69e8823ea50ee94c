/*
 * Connects GoodsManageActivity's annotated fields to views found under the source view and sends
 * clicks on its three buttons to onClick; unbind undoes both. Every lookup is required, so the
 * layout must already be inflated and must contain each id with the expected view type. The three
 * clicked views are kept in fields so that unbind can remove their listeners later.
 */
package com.zenlavik.bdw.biz.deal.history.seller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private GoodsManageActivity target;

  private View goodsListView;

  private View goodsCateView;

  private View addGoodsView;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.amg_viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click listener, and the description string names
    // both, so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.agm_btn_goods_list, "field 'agmBtnGoodsList' and method 'onClick'");
    target.agmBtnGoodsList = Utils.castView(view, R.id.agm_btn_goods_list, "field 'agmBtnGoodsList'", TextView.class);
    goodsListView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agm_btn_goods_custom_cate, "field 'agmBtnGoodsCate' and method 'onClick'");
    target.agmBtnGoodsCate = Utils.castView(view, R.id.agm_btn_goods_custom_cate, "field 'agmBtnGoodsCate'", TextView.class);
    goodsCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add button has no field in the activity, so addGoodsView is the only reference kept to
    // it, and it is needed for unbind.
    view = Utils.findRequiredView(source, R.id.agm_btn_add_goods, "method 'onClick'");
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.agmBtnGoodsList = null;
    target.agmBtnGoodsCate = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    goodsListView.setOnClickListener(null);
    goodsListView = null;
    goodsCateView.setOnClickListener(null);
    goodsCateView = null;
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
  }
}
