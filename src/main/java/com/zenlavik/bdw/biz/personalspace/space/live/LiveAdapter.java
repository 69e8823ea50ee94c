/*
 * Shows a user's live sessions in the personal-space list, each row using the same item layout.
 * The constructor hands every tab, header, scroll and load-more listener to SpaceLoadMoreAdapter
 * and keeps the news listener and account type for its own rows. The createItemHolder and bindItem
 * overrides pass work on to createLiveHolder and bindLiveHolder. Those build LiveViewHolder rows
 * and fill them from LiveListBean.ListBean items.
 */
package com.zenlavik.bdw.biz.personalspace.space.live;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.LiveListBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class LiveAdapter extends SpaceLoadMoreAdapter {

    private final NewsItemListener newsListener;
    /**
     * Also passed to the superclass, but kept here so that each created holder can hand it on when
     * the user's photo is tapped.
     */
    private final int accountType;

    public LiveAdapter(
            LoadMoreListener loadMoreListener,
            ScrollListener scrollListener,
            HorizontalTabsController.TabClickListener tabClickListener,
            ViewPager.OnPageChangeListener pageChangeListener,
            SpaceHeaderViewHolder.OnShopHeaderActionListener onShopHeaderActionListener,
            TabsViewHolder.TabActionListener tabsListener,
            GoodsOrderBar.OnOrderBarClickListener onOrderBarClickListener,
            NewsItemListener newsListener,
            int defaultTabPos,
            String topTabName,
            TabDataManager tabDataManager,
            boolean isPersonalSpace,
            int accountType,
            SearchManager.OnPublishClickListener publishClickListener
    ) {
        super(loadMoreListener, scrollListener,
                tabClickListener, pageChangeListener, publishClickListener,
                onShopHeaderActionListener,
                tabsListener,
                onOrderBarClickListener,
                defaultTabPos,
                topTabName,
                tabDataManager,
                isPersonalSpace,
                accountType);

        this.newsListener = newsListener;
        this.accountType = accountType;
    }

    @Override
    protected int getItemLayout(int position) {
        // The argument is ignored: every item row is inflated from item_space_live.
        return R.layout.item_space_live;
    }

    public LiveViewHolder createLiveHolder(View view, int viewType) {
        // viewType is not used, since there is only one row layout.
        return new LiveViewHolder(view, newsListener, accountType);
    }

    public void bindLiveHolder(LiveViewHolder vh, int position) {
        // The item is cast to the live bean, so an item of any other class would throw
        // ClassCastException here.
        LiveListBean.ListBean bean = (LiveListBean.ListBean) getItem(position);
        vh.bindData(bean);
    }

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View view, int viewType) {
        return createLiveHolder(view, viewType);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder vh, int position) {
        // The cast holds because createItemHolder only ever returns LiveViewHolder.
        bindLiveHolder((LiveViewHolder) vh, position);
    }
}
