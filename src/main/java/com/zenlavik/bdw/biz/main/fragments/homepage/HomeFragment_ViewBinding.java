/*
 * Looks up the home fragment's banners, containers and bar views in an inflated layout, stores
 * them in the fragment's fields, and attaches debounced click listeners that forward to the
 * fragment's two click handlers. Six title views call onTitleBarClick and seven top-bar views call
 * onTopBarItemClick, each passing the clicked view so the fragment can tell them apart by id. The
 * thirteen views that carry listeners are also kept in this object's own fields, because unbind
 * needs them to detach the listeners. The constructor must run before the fragment reads any bound
 * field, and unbind may run only once; after it, those fields are null.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is also the marker that the
     * bindings were already cleared.
     */
    private HomeFragment fragment;
    /**
     * Each of these holds a view that has a click listener, only so unbind can remove that
     * listener; views bound without a listener are not kept here.
     */
    private View mainTvBizView;
    private View mainTvChatView;
    private View mainTvDataView;
    private View mainTvInfoView;
    private View mainTvOfficialView;
    private View mainTvServiceView;
    private View topCartView;
    private View topLocationView;
    private View topRightIconView;
    private View topScanView;
    private View topSearchView;
    private View topUserCountView;
    private View topUserVipView;

    /**
     * Every lookup is required: a missing id in source, or a view of the wrong type, makes the
     * lookup throw, and the quoted text names the field or method in the error. The fragment
     * parameter is final because each anonymous listener captures it and calls back into it.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment fragment, View source) {
        this.fragment = fragment;
        fragment.topBanner = Utils.findRequiredViewAsType(source, R.id.topBanner, "field 'topBanner'", ConvenientBanner.class);
        fragment.leftBanner = Utils.findRequiredViewAsType(source, R.id.leftBanner, "field 'leftBanner'", ConvenientBanner.class);
        fragment.rightBanner = Utils.findRequiredViewAsType(source, R.id.rightBanner, "field 'rightBanner'", ConvenientBanner.class);
        fragment.topTabBanner = Utils.findRequiredViewAsType(source, R.id.topTabBanner, "field 'topTabBanner'", ConvenientBanner.class);
        fragment.blockContainer = Utils.findRequiredViewAsType(source, R.id.block_container, "field 'blockContainer'", LinearLayout.class);
        // Layout ids and field names differ in places: scroll_container fills container, sv fills
        // scrollView and, further down, tv_top_location fills mainTvLocation.
        fragment.container = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'container'", LinearLayout.class);
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", NestedScrollView.class);
        fragment.homePageContainer = Utils.findRequiredViewAsType(source, R.id.home_page_container, "field 'homePageContainer'", CoordinatorLayout.class);
        fragment.blockBottomIv = Utils.findRequiredViewAsType(source, R.id.block_bottom_iv, "field 'blockBottomIv'", ImageView.class);
        // A view that is both a field and a click target is found once as a plain View. It is then
        // cast to TextView for the fragment field, while the uncast reference is kept for the
        // listener and for unbind.
        View view = Utils.findRequiredView(source, R.id.main_tv_info, "field 'mainTvInfo' and method 'onTitleBarClick'");
        fragment.mainTvInfo = Utils.castView(view, R.id.main_tv_info, "field 'mainTvInfo'", TextView.class);
        this.mainTvInfoView = view;
        // The debouncing listener passes a click on to doClick only when its repeat filter allows
        // it, so a very quick double tap reaches the fragment's handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTitleBarClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.main_tv_biz, "field 'mainTvBiz' and method 'onTitleBarClick'");
        fragment.mainTvBiz = Utils.castView(view2, R.id.main_tv_biz, "field 'mainTvBiz'", TextView.class);
        this.mainTvBizView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTitleBarClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.main_tv_chat, "field 'mainTvChat' and method 'onTitleBarClick'");
        fragment.mainTvChat = Utils.castView(view3, R.id.main_tv_chat, "field 'mainTvChat'", TextView.class);
        this.mainTvChatView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTitleBarClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.main_tv_service, "field 'mainTvService' and method 'onTitleBarClick'");
        fragment.mainTvService = Utils.castView(view4, R.id.main_tv_service, "field 'mainTvService'", TextView.class);
        this.mainTvServiceView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTitleBarClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.main_tv_data, "field 'mainTvData' and method 'onTitleBarClick'");
        fragment.mainTvData = Utils.castView(view5, R.id.main_tv_data, "field 'mainTvData'", TextView.class);
        this.mainTvDataView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTitleBarClick(v);
            }
        });
        // The location and user-count views go to onTopBarItemClick instead, like the five top-bar
        // views further down.
        View view6 = Utils.findRequiredView(source, R.id.tv_top_location, "field 'mainTvLocation' and method 'onTopBarItemClick'");
        fragment.mainTvLocation = Utils.castView(view6, R.id.tv_top_location, "field 'mainTvLocation'", TextView.class);
        this.topLocationView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTopBarItemClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_top_user_count, "field 'mainTvUserCount' and method 'onTopBarItemClick'");
        fragment.mainTvUserCount = Utils.castView(view7, R.id.tv_top_user_count, "field 'mainTvUserCount'", TextView.class);
        this.topUserCountView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTopBarItemClick(v);
            }
        });
        // top_bar_parent is bound as a field only; it gets no click listener and so has no entry
        // among the listener fields.
        fragment.top_bar_parent = Utils.findRequiredViewAsType(source, R.id.top_bar_parent, "field 'top_bar_parent'", LinearLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.main_tv_official, "field 'main_tv_official' and method 'onTitleBarClick'");
        fragment.main_tv_official = Utils.castView(view8, R.id.main_tv_official, "field 'main_tv_official'", TextView.class);
        this.mainTvOfficialView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTitleBarClick(v);
            }
        });
        // From here on, views are bound only to the click handler: the fragment gets no field for
        // them, and only this object keeps a reference.
        View view9 = Utils.findRequiredView(source, R.id.tv_top_search, "method 'onTopBarItemClick'");
        this.topSearchView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTopBarItemClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_top_user_vip, "method 'onTopBarItemClick'");
        this.topUserVipView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTopBarItemClick(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.tv_top_scan, "method 'onTopBarItemClick'");
        this.topScanView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTopBarItemClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.tv_top_cart, "method 'onTopBarItemClick'");
        this.topCartView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTopBarItemClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.tv_top_right_icon, "method 'onTopBarItemClick'");
        this.topRightIconView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                fragment.onTopBarItemClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The field is copied to a local and this.fragment is nulled before anything else, so a
        // second call fails fast with the exception below instead of touching views that were
        // already cleared.
        HomeFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        // The fragment fields are cleared first, so the fragment no longer holds views of a layout
        // that is going away; reading them afterwards yields null.
        fragment.topBanner = null;
        fragment.leftBanner = null;
        fragment.rightBanner = null;
        fragment.topTabBanner = null;
        fragment.blockContainer = null;
        fragment.container = null;
        fragment.scrollView = null;
        fragment.homePageContainer = null;
        fragment.blockBottomIv = null;
        fragment.mainTvInfo = null;
        fragment.mainTvBiz = null;
        fragment.mainTvChat = null;
        fragment.mainTvService = null;
        fragment.mainTvData = null;
        fragment.mainTvLocation = null;
        fragment.mainTvUserCount = null;
        fragment.top_bar_parent = null;
        fragment.main_tv_official = null;
        // Removing each listener drops the anonymous listener from the view, and with it the
        // captured fragment; the field is then cleared so this object lets go of the view too.
        this.mainTvInfoView.setOnClickListener(null);
        this.mainTvInfoView = null;
        this.mainTvBizView.setOnClickListener(null);
        this.mainTvBizView = null;
        this.mainTvChatView.setOnClickListener(null);
        this.mainTvChatView = null;
        this.mainTvServiceView.setOnClickListener(null);
        this.mainTvServiceView = null;
        this.mainTvDataView.setOnClickListener(null);
        this.mainTvDataView = null;
        this.topLocationView.setOnClickListener(null);
        this.topLocationView = null;
        this.topUserCountView.setOnClickListener(null);
        this.topUserCountView = null;
        this.mainTvOfficialView.setOnClickListener(null);
        this.mainTvOfficialView = null;
        this.topSearchView.setOnClickListener(null);
        this.topSearchView = null;
        this.topUserVipView.setOnClickListener(null);
        this.topUserVipView = null;
        this.topScanView.setOnClickListener(null);
        this.topScanView = null;
        this.topCartView.setOnClickListener(null);
        this.topCartView = null;
        this.topRightIconView.setOnClickListener(null);
        this.topRightIconView = null;
    }
}
