/*
 * Connects the mall fragment's layout to an XHFragment: the constructor looks up each view by id,
 * stores it in the fragment's fields and attaches click listeners, and unbind reverses all of it.
 * Several views share one handler. The location text and the scan icon both call onLocationClick.
 * The user count text and the VIP icon both call onTopUserCountClick. Cart, right icon and search
 * all call onTopBarClick. Each view that gets a listener is also kept in a field here, so that
 * unbind can detach it later. unbind can succeed only once.
 */
package com.zenlavik.bdw.biz.main.fragments.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.rd.PageIndicatorView;
import com.zenlavik.bdw.R;

public class XHFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the bindings are still live.
   */
  private XHFragment target;

  /**
   * These references exist only so that unbind can remove the click listeners. The location and
   * user count views are the same objects as target.location and target.userCount.
   */
  private View locationView;
  private View userCountView;
  private View scanView;
  private View userVipView;
  private View cartView;
  private View rightIconView;
  private View searchView;

  @UiThread
  public XHFragment_ViewBinding(XHFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener alone.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicator'", PageIndicatorView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", RecyclerView.class);
    target.promotionBanner = Utils.findRequiredViewAsType(source, R.id.promotionBanner, "field 'promotionBanner'", Banner.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ivAD, "field 'ad'", ImageView.class);
    // The description string names both the field and the handler, so that the lookup failure
    // message says what needed this id.
    view = Utils.findRequiredView(source, R.id.tvTopLocation, "field 'location' and method 'onLocationClick'");
    // The type check is separate from the lookup, so the untyped view can still receive the
    // listener below.
    target.location = Utils.castView(view, R.id.tvTopLocation, "field 'location'", TextView.class);
    locationView = view;
    // The debouncing listener filters rapid repeat clicks, so one quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTopUserCount, "field 'userCount' and method 'onTopUserCountClick'");
    target.userCount = Utils.castView(view, R.id.tvTopUserCount, "field 'userCount'", TextView.class);
    userCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopUserCountClick(v);
      }
    });
    // Bound as a plain View, so no type is checked.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBarLayout = Utils.findRequiredView(source, R.id.topBarLayout, "field 'topBarLayout'");
    target.promotionTitleImage = Utils.findRequiredViewAsType(source, R.id.ivPromotionTitle, "field 'promotionTitleImage'", ImageView.class);
    target.recommendTitleImage = Utils.findRequiredViewAsType(source, R.id.ivRecommendTitle, "field 'recommendTitleImage'", ImageView.class);
    target.chooseTitleImage = Utils.findRequiredViewAsType(source, R.id.ivChooseTitle, "field 'chooseTitleImage'", ImageView.class);
    // The scan icon gets no field, only a listener. onLocationClick therefore receives either this
    // view or the location text and can tell them apart with v.getId().
    view = Utils.findRequiredView(source, R.id.ivTopScan, "method 'onLocationClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick(v);
      }
    });
    // Shares onTopUserCountClick with the user count text; the handler sees which one was tapped
    // through v.
    view = Utils.findRequiredView(source, R.id.ivTopUserVip, "method 'onTopUserCountClick'");
    userVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopUserCountClick(v);
      }
    });
    // Cart, right icon and search all route to onTopBarClick, which must tell them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.tvTopCart, "method 'onTopBarClick'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTopRightIcon, "method 'onTopBarClick'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTopSearch, "method 'onTopBarClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XHFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views from a layout that is being torn
    // down.
    target.banner = null;
    target.indicator = null;
    target.rvTab = null;
    target.promotionBanner = null;
    target.rvRecommend = null;
    target.rvGoods = null;
    target.ad = null;
    target.location = null;
    target.userCount = null;
    target.topBar = null;
    target.topBarLayout = null;
    target.promotionTitleImage = null;
    target.recommendTitleImage = null;
    target.chooseTitleImage = null;

    // The anonymous listeners capture the fragment, so each one is removed before its view
    // reference is dropped. Otherwise a view that outlives the binding would keep the fragment
    // reachable.
    locationView.setOnClickListener(null);
    locationView = null;
    userCountView.setOnClickListener(null);
    userCountView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    userVipView.setOnClickListener(null);
    userVipView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
