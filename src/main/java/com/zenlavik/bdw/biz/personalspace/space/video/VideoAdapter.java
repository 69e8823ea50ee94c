/*
 * Supplies video rows to a personal-space list by extending SpaceLoadMoreAdapter. Every item row
 * uses one layout, gets a VideoViewHolder that carries the news listener, and is bound by casting
 * the adapter's item at that position to UnfoldBean.ListBean. The base adapter calls
 * getItemLayout, createItemHolder and bindItem, and the typed overloads narrow those calls to the
 * video holder. The constructor passes every other argument to the superclass.
 */
package com.zenlavik.bdw.biz.personalspace.space.video;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class VideoAdapter extends SpaceLoadMoreAdapter {

    /**
     * Handed to each holder this adapter creates, so a row click on any video item is reported to
     * this one listener.
     */
    NewsItemListener newsListener;


    public VideoAdapter(VideoAdapter.LoadMoreListener loadMoreListener,
                        ScrollListener scrollListener, HorizontalTabsController.TabClickListener tabClickListener, ViewPager.OnPageChangeListener pageChangeListener,
                        SpaceHeaderViewHolder.OnShopHeaderActionListener headerActionListener, TabsViewHolder.TabActionListener tabsListener,
                        GoodsOrderBar.OnOrderBarClickListener orderBarClickListener, NewsItemListener newsListener,
                        int defaultTabPos, String tabName, TabDataManager tabDataManager, boolean isPersonalSpace, int accountType,
                        SearchManager.OnPublishClickListener publishClickListener) {
        // The superclass takes publishClickListener fifth, not last, so the argument order here
        // differs from this constructor's own parameter list; newsListener is not forwarded and is
        // kept only by this class.
        super(loadMoreListener, scrollListener, tabClickListener, pageChangeListener, publishClickListener,
                headerActionListener, tabsListener, orderBarClickListener, defaultTabPos, tabName, tabDataManager, isPersonalSpace, accountType);
        this.newsListener = newsListener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        // viewType is ignored, so every item row inflates the same video layout.
        return R.layout.item_space_video;
    }

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View itemView, int viewType) {
        return createVideoViewHolder(itemView, viewType);
    }

    public VideoViewHolder createVideoViewHolder(View itemView, int viewType) {
        // Uses the NewsItemListener constructor, so the holder's unfold listener stays null and
        // clicks reach only newsListener.
        return new VideoViewHolder(itemView, newsListener);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        // Assumes every item holder came from createItemHolder; a holder of any other class would
        // throw ClassCastException here.
        bindItem((VideoViewHolder) holder, position);
    }

    public void bindItem(VideoViewHolder holder, int position) {
        // The item at an item position must be an UnfoldBean.ListBean, or the cast throws; a null
        // item makes bind return early and leaves the row showing whatever it last held.
        UnfoldBean.ListBean listBean = (UnfoldBean.ListBean) getItem(position);
        holder.bind(listBean);
    }
}
