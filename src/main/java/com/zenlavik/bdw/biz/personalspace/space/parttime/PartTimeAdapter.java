/*
 * Shows part-time job entries in the load-more list that SpaceLoadMoreAdapter drives. The base
 * class calls createItemHolder and bindItem with the base holder type. These forward to typed
 * overloads, which build a PartTimeViewHolder holding the shared item listener and fill it from
 * the item at the given position. Every view type uses one layout. The constructor keeps only the
 * item listener and passes every other argument up, with publishClickListener moved from last
 * place to fifth.
 */
package com.zenlavik.bdw.biz.personalspace.space.parttime;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.PartTimeJobBean;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class PartTimeAdapter extends SpaceLoadMoreAdapter {

    /**
     * Given to every holder this adapter creates, so a click on any row reaches this one listener.
     */
    private final NewsItemListener newsListener;

    @Override public BaseLoadMoreViewHolder createItemHolder(View view, int viewType) {
        return createItemViewHolder(view, viewType);
    }

    @Override public void bindItem(BaseLoadMoreViewHolder holder, int pos) {
        // The cast holds because every holder in this adapter comes from createItemViewHolder.
        bindItem((PartTimeViewHolder) holder, pos);
    }

    public PartTimeAdapter(LoadMoreListener loadMoreListener, ScrollListener listener, HorizontalTabsController.TabClickListener tabClickListener, ViewPager.OnPageChangeListener pageChangeListener, SpaceHeaderViewHolder.OnShopHeaderActionListener headerActionListener, TabsViewHolder.TabActionListener tabsListener, GoodsOrderBar.OnOrderBarClickListener orderBarClickListener, NewsItemListener newsItemListener, int defaultTabPos, String tabName, TabDataManager tabDataManager, boolean isPersonalSpace, int accountType, SearchManager.OnPublishClickListener publishClickListener) {
        // The argument order differs from this constructor's own: publishClickListener comes fifth
        // here.
        super(loadMoreListener, listener, tabClickListener, pageChangeListener, publishClickListener, headerActionListener, tabsListener, orderBarClickListener, defaultTabPos, tabName, tabDataManager, isPersonalSpace, accountType);
        this.newsListener = newsItemListener;
    }

    public PartTimeViewHolder createItemViewHolder(View view, int viewType) {
        return new PartTimeViewHolder(view, newsListener);
    }

    public void bindItem(PartTimeViewHolder viewHolder, int pos) {
        // The class extends SpaceLoadMoreAdapter without type arguments, so the item is cast; an
        // item of any other class would throw ClassCastException here.
        PartTimeJobBean.ListBean bean = (PartTimeJobBean.ListBean) getItem(pos);
        viewHolder.bind(bean, pos);
    }

    /**
     * The view type is ignored, so every row inflates the same layout.
     */
    @Override protected int getItemLayout(int viewType) {
        return R.layout.item_space_parttime;
    }
}
