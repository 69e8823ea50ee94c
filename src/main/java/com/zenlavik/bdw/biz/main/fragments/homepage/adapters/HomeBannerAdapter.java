/*
 * Factory that a ConvenientBanner calls to build picture holders; every holder it creates shares
 * the one click listener given at construction.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.adapters;

import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.BannerPicViewHolder;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;

public class HomeBannerAdapter  implements BannerHolderFactory<BannerPicViewHolder>{

    private BannerPicViewHolder.BannerClickListener bannerCallback;

    public HomeBannerAdapter(BannerPicViewHolder.BannerClickListener callback) {
        this.bannerCallback = callback;
    }

    /**
     * Returns a fresh holder on each call rather than reusing one.
     */
    @Override
    public BannerPicViewHolder createHolder() {
        return new BannerPicViewHolder(bannerCallback);
    }
}
