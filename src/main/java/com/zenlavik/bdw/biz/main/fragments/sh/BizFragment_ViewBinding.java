/*
 * Binds the views of a fragment's layout into the fragment's fields and attaches its click
 * handlers, then undoes both in unbind. The constructor looks up each required view by id. Seven
 * clickable views are also kept in this object's own fields, so that unbind can remove their
 * listeners later. unbind clears the target first, so it works once; a second call throws
 * IllegalStateException.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BizFragment_ViewBinding implements Unbinder {
  private BizFragment target;

  /**
   * These view fields exist only so unbind can detach listeners; the fragment has no field for
   * most of these views.
   */
  private View viewTopLocation;

  private View viewTopScan;

  private View viewTopUserVip;

  private View viewTopCart;

  private View viewTopUserCount;

  private View viewTopRightIcon;

  private View viewTopSearch;

  @UiThread
  public BizFragment_ViewBinding(final BizFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is not in the layout or the view has the
    // wrong type, and the quoted text names the field in that error.
    target.bizContainer = Utils.findRequiredViewAsType(source, R.id.biz_container, "field 'bizContainer'", ViewGroup.class);
    target.pRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fb_personal_list_pull_rl, "field 'pRefreshLayout'", PtrFrameLayout.class);
    target.personalList = Utils.findRequiredViewAsType(source, R.id.fb_personal_list, "field 'personalList'", RecyclerView.class);
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fb_store_list_pull_rl, "field 'sRefreshLayout'", PtrFrameLayout.class);
    target.storeList = Utils.findRequiredViewAsType(source, R.id.fb_store_list, "field 'storeList'", RecyclerView.class);
    target.aRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fb_agent_list_pull_rl, "field 'aRefreshLayout'", PtrFrameLayout.class);
    target.agentList = Utils.findRequiredViewAsType(source, R.id.fb_agent_list, "field 'agentList'", RecyclerView.class);
    target.nRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fb_nationwide_list_pull_rl, "field 'nRefreshLayout'", PtrFrameLayout.class);
    target.nationwideList = Utils.findRequiredViewAsType(source, R.id.fb_nationwide_list, "field 'nationwideList'", RecyclerView.class);
    // These three are bound as plain View, with no type check.
    target.barContainer = Utils.findRequiredView(source, R.id.top_bar_parent, "field 'barContainer'");
    target.topBarContainer = Utils.findRequiredView(source, R.id.top_bar_container, "field 'topBarContainer'");
    target.scroll_bar = Utils.findRequiredView(source, R.id.scroll_bar, "field 'scroll_bar'");
    // This view fills a field and also gets a click handler, so it is looked up once and then
    // cast; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_top_location, "field 'tvLocation' and method 'onLocationClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_top_location, "field 'tvLocation'", TextView.class);
    viewTopLocation = view;
    // The debouncing listener collapses rapid repeated taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_user_count, "field 'tvUserCount' and method 'onTopUserCountClick'");
    target.tvUserCount = Utils.castView(view, R.id.tv_top_user_count, "field 'tvUserCount'", TextView.class);
    viewTopUserCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopUserCountClick(v);
      }
    });
    // The scan view shares onLocationClick with the location view; the handler receives the tapped
    // view as v.
    view = Utils.findRequiredView(source, R.id.tv_top_scan, "method 'onLocationClick'");
    viewTopScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick(v);
      }
    });
    // The VIP view shares onTopUserCountClick with the user count view.
    view = Utils.findRequiredView(source, R.id.tv_top_user_vip, "method 'onTopUserCountClick'");
    viewTopUserVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopUserCountClick(v);
      }
    });
    // The cart, right icon and search views all go to onTopBarClick.
    view = Utils.findRequiredView(source, R.id.tv_top_cart, "method 'onTopBarClick'");
    viewTopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right_icon, "method 'onTopBarClick'");
    viewTopRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_search, "method 'onTopBarClick'");
    viewTopSearch = view;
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
    BizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing work makes any later unbind call fail at the check above.
    this.target = null;

    target.bizContainer = null;
    target.pRefreshLayout = null;
    target.personalList = null;
    target.sRefreshLayout = null;
    target.storeList = null;
    target.aRefreshLayout = null;
    target.agentList = null;
    target.nRefreshLayout = null;
    target.nationwideList = null;
    target.barContainer = null;
    target.topBarContainer = null;
    target.scroll_bar = null;
    target.tvLocation = null;
    target.tvUserCount = null;

    // The anonymous listeners hold target, so each one is removed as well as the view reference
    // being dropped.
    viewTopLocation.setOnClickListener(null);
    viewTopLocation = null;
    viewTopUserCount.setOnClickListener(null);
    viewTopUserCount = null;
    viewTopScan.setOnClickListener(null);
    viewTopScan = null;
    viewTopUserVip.setOnClickListener(null);
    viewTopUserVip = null;
    viewTopCart.setOnClickListener(null);
    viewTopCart = null;
    viewTopRightIcon.setOnClickListener(null);
    viewTopRightIcon = null;
    viewTopSearch.setOnClickListener(null);
    viewTopSearch = null;
  }
}
