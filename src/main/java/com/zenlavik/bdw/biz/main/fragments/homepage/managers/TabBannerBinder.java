/*
 * Fills one ConvenientBanner with tab pages: looping and the page indicator are switched off, then
 * an inline factory is set that gives every page holder the same tab listener.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.managers;

import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.TabsBannerViewHolder;
import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.TabsViewHolder;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;

import java.util.List;

public class TabBannerBinder {
    private ConvenientBanner banner;

    public TabBannerBinder(ConvenientBanner banner) {
        this.banner = banner;
    }

    /**
     * The listener is final so the anonymous factory can capture it; the banner passed to the
     * constructor must be non-null because it is used right away.
     */
    public <T> void bindTabs(List<T> list, final TabsViewHolder.TabsListener listener){
        banner.setCanLoop(false);
        banner.setPointViewVisible(false);
        BannerHolderFactory factory = new BannerHolderFactory<TabsBannerViewHolder>() {
            @Override
            public TabsBannerViewHolder createHolder() {
                return new TabsBannerViewHolder(listener);
            }
        };
        banner.setPages(factory,list);
    }
}
