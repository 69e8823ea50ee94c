package com.zenlavik.bdw.biz.store;

import com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The parts of one store list page and its filters: the goods adapter, the pull-to-refresh layout
 * that holds the list as its first child, the ad banner, and the chosen area and shop category.
 */
class StoreViewHolder2 {

    final int accountType;
    final String keyword;
    final BannerController bannerController;
    final StoreAdapter adapter;
    final PtrClassicFrameLayout ptrLayout;
    final ConvenientBanner banner;
    String areaId = "";
    String shopCateId = "";

    StoreViewHolder2(int accountType, String keyword, BannerController bannerController, StoreAdapter adapter,
                     PtrClassicFrameLayout ptrLayout, ConvenientBanner banner) {
        this.accountType = accountType;
        this.keyword = keyword;
        this.bannerController = bannerController;
        this.adapter = adapter;
        this.ptrLayout = ptrLayout;
        this.banner = banner;
    }
}
