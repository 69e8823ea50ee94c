/*
 * Supplies the rows for a load-more list of link posts. It forwards every constructor argument to
 * SpaceLoadMoreAdapter and creates a LinkViewHolder for every view type, each inflated from the
 * single item_link layout. Each row is bound by handing the item at that position to its holder.
 * Creating and binding each go through a public method that a subclass can override.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.LinkBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class LinkAdapter extends SpaceLoadMoreAdapter {
    /**
     * The publish-click listener comes last here but is passed fifth to the superclass, between
     * the page-change listener and the header callback.
     */
    public LinkAdapter(LoadMoreListener loadMoreListener, ScrollListener scrollListener, HorizontalTabsController.TabClickListener tabClickListener, ViewPager.OnPageChangeListener onPageChangeListener, SpaceHeaderViewHolder.OnShopHeaderActionListener headerCallback, TabsViewHolder.TabActionListener tabCallback, GoodsOrderBar.OnOrderBarClickListener orderBarCallback, int defaultTabPos, String tabName, TabDataManager tabDataManager, boolean isPersonalSpace, int accountType, SearchManager.OnPublishClickListener onPublishClickListener) {
        super(loadMoreListener, scrollListener,  tabClickListener, onPageChangeListener,onPublishClickListener, headerCallback, tabCallback, orderBarCallback, defaultTabPos,  tabName, tabDataManager, isPersonalSpace, accountType);
    }

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View view, int viewType) {
        return createLinkViewHolder(view,viewType);
    }

    public LinkViewHolder createLinkViewHolder(View view,int viewType) {
        // viewType is ignored, so every row gets the same holder type.
        return new LinkViewHolder(view);
    }


    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        bindLinkViewHolder(linkViewHolder, position);
    }

    public void bindLinkViewHolder(LinkViewHolder holder, int position) {
        // This assumes getItem returns a LinkBean.DataBean at every position; any other item type
        // fails this cast.
        LinkBean.DataBean data = (LinkBean.DataBean) getItem(position);
        holder.bind(data);
    }




    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_link;
    }


}
