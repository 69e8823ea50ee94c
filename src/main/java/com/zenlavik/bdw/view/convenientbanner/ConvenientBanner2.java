package com.zenlavik.bdw.view.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

import java.util.List;

/**
 * Banner of tab pages whose pager is open to its owner, which follows and sets the page itself.
 */
public class ConvenientBanner2<T> extends ConvenientBanner<T> {

    public ConvenientBanner2(Context context) {
        super(context);
    }

    public ConvenientBanner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Shows the item at position without animation.
     */
    public void setcurrentitem(int position) {
        showPosition(position);
    }

    /**
     * tabCount is the number of tabs over all pages; a page holds one group, so paging needs only
     * the groups.
     */
    public void setPages(BannerHolderFactory<? extends BannerViewHolder<T>> factory, List<T> groups, int tabCount) {
        setPages(factory, groups);
    }
}
