/*
 * Feeds a list of idle items into the space screen's load-more list. SpaceLoadMoreAdapter supplies
 * the header, tabs and footer, and this class adds the item rows. For each row the item's own type
 * picks both the layout and the bind method: type 2 gets a three-picture row and the other handled
 * types get a single-picture row. createItemHolder and bindItem hand off to IdleViewHolder, which
 * reports item and author clicks to the stored NewsItemListener.
 */
package com.zenlavik.bdw.biz.personalspace.space.idle;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.IdleListBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class IdleAdapter extends SpaceLoadMoreAdapter<IdleListBean.CateListBean, BaseLoadMoreViewHolder> {

    /**
     * Passed to every IdleViewHolder created here, so all rows report clicks to the same listener.
     */
    private final NewsItemListener newsListener;

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View view, int viewType) {
        return createIdleViewHolder(view, viewType);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        bindIdleViewHolder(((IdleViewHolder) holder), position);
    }

    /**
     * Every argument except newsItemListener goes straight to the superclass. Note that the
     * superclass receives publishClickListener in a different position from where it appears in
     * this parameter list.
     */
    public IdleAdapter(SpaceLoadMoreAdapter.LoadMoreListener moreListener, ScrollListener scrollListener,
                HorizontalTabsController.TabClickListener tabClick,
                ViewPager.OnPageChangeListener pageListener,
                SpaceHeaderViewHolder.OnShopHeaderActionListener headerListener,
                TabsViewHolder.TabActionListener tabActionListener,
                GoodsOrderBar.OnOrderBarClickListener orderBtnClickListener,
                NewsItemListener newsItemListener, int defaultTabPos, String tabName, TabDataManager listDataManager, boolean isPersonalSpace, int accountType,
             SearchManager.OnPublishClickListener publishClickListener) {

        super(moreListener, scrollListener, tabClick, pageListener,
                publishClickListener,
                headerListener, tabActionListener, orderBtnClickListener, defaultTabPos, tabName, listDataManager, isPersonalSpace, accountType);
        this.newsListener = newsItemListener;
    }

    public IdleViewHolder createIdleViewHolder(View view, int viewType) {
        return new IdleViewHolder(view, viewType, newsListener);
    }

    public void bindIdleViewHolder(IdleViewHolder holder, int position) {
        IdleListBean.CateListBean item = getItem(position);
        // Types 0, 1 and 3 bind one picture and type 2 binds three. Any other type binds nothing.
        switch (getItemType(position)) {
            case 0:
            case 1:
                holder.bindDefault(item, position);
                break;
            case 2:
                holder.bindThree(item, position);
                break;
            case 3:

                holder.bindDefault(item, position);
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The first and last positions keep the superclass's view type. Every other position is
        // shifted down by one to index items, so adapter position 3 reads items.get(2).
        return (position == 0 || position == getItemCount() - 1) ?
                super.getItemViewType(position) :
                getItemType(position - 1);
    }

    /**
     * Any index outside items falls back to type 1. Each in-range call also writes the adapter's
     * tabName into the item's tabName.
     */
    public int getItemType(int position) {
        int type = 1;
        if (position >= 0 && position < items.size()) {
            items.get(position).tabName = tabName;
            type = items.get(position).getType();
        }
        return type;
    }

    @Override
    protected int getItemLayout(int viewType) {
        // Type 1 picks the single-picture row and type 2 the three-picture row. Any other value,
        // including 0 and 3, falls through to the big single-picture layout.
        int layoutRes = R.layout.item_space_idle_big_one;
        switch (viewType) {
            case 1:
                layoutRes = R.layout.item_space_idle_one;
                break;
            case 2:
                layoutRes = R.layout.item_space_idle_three;
                break;
        }
        return layoutRes;
    }
}
