/*
 * Looks up the views of an ImmortalMonkeyActivity inside a given root view, stores them in the
 * activity's fields and attaches click handlers that call the activity's location, user-count and
 * top-bar methods. The constructor does all lookups and wiring in one pass. unbind reverses it by
 * clearing the activity's fields and detaching every listener. Call it at most once after
 * construction, because a second call throws.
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

public class ImmortalMonkeyActivity_ViewBinding implements Unbinder {
  private ImmortalMonkeyActivity target;

  /**
   * These seven fields keep each view that received a listener, including ones never stored on the
   * activity, so unbind can still reach them to remove their listeners.
   */
  private View locationView;

  private View userCountView;

  private View topScanView;

  private View topUserVipView;

  private View topCartView;

  private View topRightIconView;

  private View topSearchView;

  @UiThread
  public ImmortalMonkeyActivity_ViewBinding(final ImmortalMonkeyActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicator'", PageIndicatorView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", RecyclerView.class);
    target.promotionBanner = Utils.findRequiredViewAsType(source, R.id.promotionBanner, "field 'promotionBanner'", Banner.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    target.adImage = Utils.findRequiredViewAsType(source, R.id.ivAD, "field 'ad'", ImageView.class);
    // The view is found first and cast separately because the same view both fills the activity
    // field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tvTopLocation, "field 'location' and method 'onLocationClick'");
    target.location = Utils.castView(view, R.id.tvTopLocation, "field 'location'", TextView.class);
    locationView = view;
    // Debouncing listeners share one flag, so after any debounced click, further clicks on these
    // views are ignored until the main thread runs its next posted task.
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
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.topBarLayout = Utils.findRequiredView(source, R.id.topBarLayout, "field 'topBarLayout'");
    target.promotionTitleImage = Utils.findRequiredViewAsType(source, R.id.ivPromotionTitle, "field 'promotionTitleImage'", ImageView.class);
    target.recommendTitleImage = Utils.findRequiredViewAsType(source, R.id.ivRecommendTitle, "field 'recommendTitleImage'", ImageView.class);
    target.chooseTitleImage = Utils.findRequiredViewAsType(source, R.id.ivChooseTitle, "field 'chooseTitleImage'", ImageView.class);
    // The scan icon uses the same handler as the location text, so onLocationClick must use the
    // passed view to tell which was tapped.
    view = Utils.findRequiredView(source, R.id.ivTopScan, "method 'onLocationClick'");
    topScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick(v);
      }
    });
    // The VIP icon and the user-count text both go to onTopUserCountClick.
    view = Utils.findRequiredView(source, R.id.ivTopUserVip, "method 'onTopUserCountClick'");
    topUserVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopUserCountClick(v);
      }
    });
    // The cart, right-icon and search views all share onTopBarClick, so that handler has to branch
    // on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tvTopCart, "method 'onTopBarClick'");
    topCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTopRightIcon, "method 'onTopBarClick'");
    topRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTopSearch, "method 'onTopBarClick'");
    topSearchView = view;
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
    // The target is read into a local variable and the field is nulled before the rest of the
    // cleanup, so a repeated unbind fails at this check instead of running twice.
    ImmortalMonkeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity with no view references once unbinding is done.
    target.banner = null;
    target.indicator = null;
    target.rvTab = null;
    target.promotionBanner = null;
    target.rvRecommend = null;
    target.rvGoods = null;
    target.adImage = null;
    target.location = null;
    target.userCount = null;
    target.topBar = null;
    target.topBarLayout = null;
    target.promotionTitleImage = null;
    target.recommendTitleImage = null;
    target.chooseTitleImage = null;

    // Each listener captures the activity, so it is removed before the reference is dropped to
    // break the view-to-listener-to-activity chain.
    locationView.setOnClickListener(null);
    locationView = null;
    userCountView.setOnClickListener(null);
    userCountView = null;
    topScanView.setOnClickListener(null);
    topScanView = null;
    topUserVipView.setOnClickListener(null);
    topUserVipView = null;
    topCartView.setOnClickListener(null);
    topCartView = null;
    topRightIconView.setOnClickListener(null);
    topRightIconView = null;
    topSearchView.setOnClickListener(null);
    topSearchView = null;
  }
}
