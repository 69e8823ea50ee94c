/*
 * Hands the banner a new IdleBannerViewHolder on each request, so each page has its own view and
 * bound bean.
 */
package com.zenlavik.bdw.biz.personalspace.idle.banner;

import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;

public class IdleBannerFactory implements BannerHolderFactory<IdleBannerViewHolder> {

    @Override
    public IdleBannerViewHolder createHolder() {
        return new IdleBannerViewHolder();
    }
}
