/*
 * Binds GoodsDetailsActivity's fields: the constructor looks up each view by id in source, stores
 * it in the matching field, and attaches debouncing click listeners that call onTopTabClick,
 * onAdClick or onViewMoreCommentClick. Utils.findRequiredView throws when an id is missing, so the
 * layout must contain every one; the description string only names the field in that error. The
 * five clickable views are also held here so unbind can detach their listeners. unbind may run
 * once, after which the activity's bound fields are null.
 */
package com.zenlavik.bdw.biz.details.goods;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.scrollview.CompatScrollView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private GoodsDetailsActivity target;

  /**
   * Held so unbind can detach listeners after the activity's own fields have been cleared.
   */
  private View goodsView;
  private View detailsView;
  private View commentView;
  private View adView;
  private View commentCountView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.topContainer = Utils.findRequiredView(source, R.id.agd_top_container, "field 'topContainer'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.agd_tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.agd_tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceBdb = Utils.findRequiredViewAsType(source, R.id.agd_tv_price_bdb, "field 'tvPriceBdb'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.agd_tv_details1, "field 'tvDetails'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.agd_tv_num, "field 'tvNum'", TextView.class);
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.agd_tv_sold_num, "field 'tvSoldNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.agd_tv_date, "field 'tvDate'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.agd_tv_views, "field 'tvViews'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.agd_tv_attr, "field 'tvAttr'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.agd_sv, "field 'scrollView'", CompatScrollView.class);
    target.sfl = Utils.findRequiredViewAsType(source, R.id.agd_sfl, "field 'sfl'", StateFrameLayout.class);
    // All three tabs call onTopTabClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.agd_btn_view_goods, "field 'vViewGoods' and method 'onTopTabClick'");
    target.vViewGoods = view;
    goodsView = view;
    // DebouncingOnClickListener drops clicks that arrive while it is still debouncing, so a quick
    // double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agd_btn_view_details, "field 'vViewDetails' and method 'onTopTabClick'");
    target.vViewDetails = view;
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agd_btn_view_comment, "field 'vViewComment' and method 'onTopTabClick'");
    target.vViewComment = view;
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopTabClick(p0);
      }
    });
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.iss_tv_red, "field 'tvRed'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.iss_tv_center, "field 'tvCenter'", TextView.class);
    target.tvBlue = Utils.findRequiredViewAsType(source, R.id.iss_tv_blue, "field 'tvBlue'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.agd_layout_container, "field 'container'", ViewGroup.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.agd_llyt_content, "field 'contentContainer'", ViewGroup.class);
    target.contentHeader = Utils.findRequiredView(source, R.id.agd_content_header, "field 'contentHeader'");
    target.pushContainer = Utils.findRequiredViewAsType(source, R.id.agd_llyt_push, "field 'pushContainer'", ViewGroup.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.agd_llyt_bottom, "field 'bottomContainer'", ViewGroup.class);
    target.photoParent = Utils.findRequiredView(source, R.id.agd_photo_parent, "field 'photoParent'");
    // The description argument only feeds the error message raised when the id is absent.
    target.ll_qg = Utils.findRequiredViewAsType(source, R.id.ll_qg, "", LinearLayout.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.tv_qg_price = Utils.findRequiredViewAsType(source, R.id.tv_qg_price, "field 'tv_qg_price'", TextView.class);
    target.tv_mPrice = Utils.findRequiredViewAsType(source, R.id.tv_mPrice, "field 'tv_mPrice'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_seconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tv_seconds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agd_iv_ad, "field 'ivAd' and method 'onAdClick'");
    // castView checks that the view already found is an ImageView, so the field and the listener
    // refer to the same view.
    target.ivAd = Utils.castView(view, R.id.agd_iv_ad, "", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agd_tv_open_comment, "field 'tvCommentCount' and method 'onViewMoreCommentClick'");
    // Same check as for the ad view, here for TextView.
    target.tvCommentCount = Utils.castView(view, R.id.agd_tv_open_comment, "field 'tvCommentCount'", TextView.class);
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMoreCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind throws instead of clearing bindings that no longer exist.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails the check above.
    this.target = null;

    target.topContainer = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvPriceBdb = null;
    target.tvDetails = null;
    target.tvNum = null;
    target.tvSoldNum = null;
    target.tvDate = null;
    target.tvViews = null;
    target.tvAttr = null;
    target.scrollView = null;
    target.sfl = null;
    target.vViewGoods = null;
    target.vViewDetails = null;
    target.vViewComment = null;
    target.tvRed = null;
    target.tvCenter = null;
    target.tvBlue = null;
    target.container = null;
    target.contentContainer = null;
    target.contentHeader = null;
    target.pushContainer = null;
    target.bottomContainer = null;
    target.photoParent = null;
    target.ll_qg = null;
    target.ll_normal = null;
    target.tv_qg_price = null;
    target.tv_mPrice = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_seconds = null;
    target.ivAd = null;
    target.tvCommentCount = null;

    // Detaching drops the anonymous listeners, which capture target, so the views no longer refer
    // to the activity.
    goodsView.setOnClickListener(null);
    goodsView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    adView.setOnClickListener(null);
    adView = null;
    commentCountView.setOnClickListener(null);
    commentCountView = null;
  }
}
