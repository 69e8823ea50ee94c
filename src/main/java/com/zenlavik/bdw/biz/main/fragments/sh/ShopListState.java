package com.zenlavik.bdw.biz.main.fragments.sh;

import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController;
import com.zenlavik.bdw.biz.main.fragments.sh.tabs.HorizontalTabBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Public fields are read and written directly by the caller. The no-argument constructor leaves
 * every reference null.
 */
public class ShopListState {
    public int type = 0;
    /**
     * Starts at 0 here, while ShopModel counts pages from 1.
     */
    public int page = 0;
    public BaseLoadMoreAdapter adapter;
    public PtrFrameLayout refreshLayout;

    /**
     * Despite the names, model holds the tab bar and view holds the banner controller.
     */
    public HorizontalTabBar model;
    public BannerController view;
    public String key;
    public String orderKey;
    public boolean noMore;

    public ShopListState() {
    }

    public ShopListState(int type, String key, HorizontalTabBar model, BannerController view, BaseLoadMoreAdapter adapter, PtrFrameLayout refreshLayout) {
        this.type = type;
        this.key = key;
        this.model = model;
        this.view = view;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
    }
}
