/*
 * Factory for news banner holders that passes the same listener, primary flag and index into every
 * holder it creates.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.adapters;

import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.NewsBannerViewHolder;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;

public class NewsBannerAdapter implements BannerHolderFactory<NewsBannerViewHolder> {
    private NewsBannerViewHolder.NewsClickListener callback;
    private boolean primary = false;
    /**
     * BlockManager passes the banner's index in its list, with primary set to true for even
     * indexes.
     */
    private int index = 0;

    public NewsBannerAdapter(NewsBannerViewHolder.NewsClickListener callback,boolean primary,int index) {
        this.callback = callback;
        this.primary = primary;
        this.index = index;
    }

    @Override
    public NewsBannerViewHolder createHolder() {
        return new NewsBannerViewHolder(callback,primary,index);
    }
}
