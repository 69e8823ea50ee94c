/*
 * Mutable holder for the state of one shop list: its type, category, sort order, area and special
 * flag, plus the adapter, refresh layout, tab bar and banner tied to it.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController;
import com.zenlavik.bdw.biz.main.fragments.sh.tabs.HorizontalTabBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShopListState {
    public int type = 0;
    public int cateId = 0;
    public BaseLoadMoreAdapter adapter;
    public PtrFrameLayout refreshLayout;

    public HorizontalTabBar tabBar;
    public BannerController bannerController;
    public String order;
    public String areaId;
    public boolean isSpecial;

    public ShopListState() {
    }

    /**
     * This constructor leaves cateId at 0, areaId at null and isSpecial at false.
     */
    public ShopListState(int type, String order, HorizontalTabBar tabBar, BannerController bannerController, BaseLoadMoreAdapter adapter, PtrFrameLayout refreshLayout) {
        this.type = type;
        this.order = order;
        this.tabBar = tabBar;
        this.bannerController = bannerController;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }
}
