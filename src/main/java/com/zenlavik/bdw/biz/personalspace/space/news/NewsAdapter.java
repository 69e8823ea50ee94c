/*
 * Lists article items in a personal-space tab and picks one of four row layouts from each item's
 * type. getItemViewType leaves the first and last adapter positions to the superclass. Other
 * positions are shifted down by one to index items, whose type also selects the layout in
 * getItemLayout. createItemHolder passes that type to NewsViewHolder so it finds the matching
 * image views. bindNewsHolder looks the type up again to choose how many images to load.
 */
package com.zenlavik.bdw.biz.personalspace.space.news;

import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class NewsAdapter extends SpaceLoadMoreAdapter<UnfoldBean.ListBean, BaseLoadMoreViewHolder> {

    private final NewsItemListener newsListener;

    public NewsAdapter(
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
        super(loadMoreListener, scrollListener, tabClickListener, pageChangeListener, publishClickListener, onShopHeaderActionListener, tabsListener, onOrderBarClickListener, defaultTabPos, topTabName, tabDataManager, isPersonalSpace, accountType);
        this.newsListener = newsListener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        // Type 1 and any unknown type use the single-image layout; type 0 uses the large single
        // image, and types 2 and 3 use the two- and three-image layouts.
        int layoutId = R.layout.item_space_unfole_one;
        // Logs every layout lookup at error level.
        Log.e("NewsAdapter", "getItemLayoutId: " + viewType);
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_space_unfole_one_big;
                break;
            case 2:
                layoutId = R.layout.item_space_unfole_two;
                break;
            case 3:
                layoutId = R.layout.item_space_unfole_three;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // The first and last positions are left to the superclass. The rest are offset by one, so
        // adapter position 3 reads the type of items index 2.
        if (position == 0 || position == getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        return getItemType(position - 1);
    }

    /**
     * An index outside items returns 1, the single-image type. An index inside it also writes the
     * adapter's current tabName into that item before its type is read.
     */
    public int getItemType(int position) {
        int type = 1;
        if (position >= 0 && position < items.size()) {
            // Each type lookup also writes the current tabName into the item's tabName.
            items.get(position).tabName = tabName;
            type = items.get(position).getType();
        }
        return type;
    }

    public NewsViewHolder createNewsHolder(View view, int viewType) {
        return new NewsViewHolder(view, viewType, newsListener);
    }

    public void bindNewsHolder(NewsViewHolder vh, int position) {
        // Here position is used directly as an items index, with no offset, for both the bean and
        // its type.
        UnfoldBean.ListBean bean = getItem(position);
        int viewType = getItemType(position);
        switch (viewType) {
            case 0:
            case 1:
            // Types 0 and 1, and any unknown type, load one image into pic1. This matches the
            // holder, which found one_iv_pic for every type other than 2 and 3.
            default:
                vh.bindOneImage(bean, position);
                break;
            case 2:
                vh.bindTwoImages(bean, position);
                break;
            case 3:
                vh.bindThreeImages(bean, position);
                break;
        }
    }

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View view, int viewType) {
        return createNewsHolder(view, viewType);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder vh, int position) {
        bindNewsHolder((NewsViewHolder) vh, position);
    }
}
