/*
 * Shows recruit entries in a typed load-more list, with positions shifted by one for the base
 * class's first row. The first and last positions are left to the base class; every other position
 * maps to the item one index earlier. The view type comes from the item's getType() and picks the
 * layout, while the item's snStyle picks which holder method fills it. The two values are separate
 * fields, so an item's layout and its binding can differ.
 */
package com.zenlavik.bdw.biz.personalspace.space.recruit;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class RecruitAdapter extends SpaceLoadMoreAdapter<UnfoldBean.ListBean, BaseLoadMoreViewHolder> {

    private final NewsItemListener newsListener;

    @Override public BaseLoadMoreViewHolder createItemHolder(View view, int viewType) {
        return createItemViewHolder(view, viewType);
    }

    @Override public void bindItem(BaseLoadMoreViewHolder holder, int pos) {
        bindItem((RecruitViewHolder) holder, pos);
    }

    public RecruitAdapter(LoadMoreListener loadMoreListener, ScrollListener listener, HorizontalTabsController.TabClickListener tabClickListener, ViewPager.OnPageChangeListener pageChangeListener, SpaceHeaderViewHolder.OnShopHeaderActionListener headerActionListener, TabsViewHolder.TabActionListener tabsListener, GoodsOrderBar.OnOrderBarClickListener orderBarClickListener, NewsItemListener newsItemListener, int defaultTabPos, String tabName, TabDataManager tabDataManager, boolean isPersonalSpace, int accountType, SearchManager.OnPublishClickListener publishClickListener) {
        super(loadMoreListener, listener, tabClickListener, pageChangeListener, publishClickListener, headerActionListener, tabsListener, orderBarClickListener, defaultTabPos, tabName, tabDataManager, isPersonalSpace, accountType);
        this.newsListener = newsItemListener;
    }

    public RecruitViewHolder createItemViewHolder(View view, int viewType) {
        // The view type is passed so the holder looks up only the views its layout has.
        return new RecruitViewHolder(view, viewType, newsListener);
    }

    public void bindItem(RecruitViewHolder viewHolder, int pos) {
        // Unlike getItemViewType, this reads pos directly with no shift of one.
        UnfoldBean.ListBean bean = getItem(pos);

        // Style 3 binds the compact form and styles 0 and 1 the large form; any other style leaves
        // the holder's views as they already were.
        switch (bean.snStyle) {
            case 3: viewHolder.bindCompact(bean); break;
            case 1:
            case 0: viewHolder.bindLarge(bean); break;
        }
    }

    @Override public int getItemViewType(int position) {
        // Example: position 0 and the last position go to the base class, position 1 reads item 0
        // and position 2 reads item 1.
        if (position == 0 || position == getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        // The shift of one accounts for the base class's own first row.
        return getItemTypeAt(position - 1);
    }

    /**
     * Looking up the type also sets the item's tabName to the adapter's tabName. Indices outside
     * the list fall back to type 1.
     */
    public int getItemTypeAt(int pos) {
        if (pos >= 0 && pos < items.size()) {
            items.get(pos).tabName = tabName;
            return items.get(pos).getType();
        }
        return 1;
    }

    @Override protected int getItemLayout(int viewType) {
        // Type 1 gets the common layout; every other type, 0 included, gets the big one.
        switch (viewType) {
            case 1: return R.layout.item_recruit_common_one;
            default:return R.layout.item_recruit_big_one;
        }
    }
}
