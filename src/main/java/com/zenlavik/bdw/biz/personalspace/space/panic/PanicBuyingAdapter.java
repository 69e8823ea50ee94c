/*
 * Supplies the item rows for a space page's panic-buying tab: each row inflates item_space_panic
 * and is shown by a PanicBuyingHolder, while every listener and setting from the constructor is
 * passed to SpaceLoadMoreAdapter. The overridden hooks getItemLayout, createItemHolder and
 * bindItem each route to this class's own code, and the last two forward to public methods that a
 * subclass can override to swap or extend the holder.
 */
package com.zenlavik.bdw.biz.personalspace.space.panic;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.ShopGoodsBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

public class PanicBuyingAdapter extends SpaceLoadMoreAdapter {

    /**
     * Returns the same layout whatever the view type, so every item row here looks alike.
     */
    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_space_panic;
    }

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View view, int viewType) {
        return createPanicBuyingHolder(view, viewType);
    }

    /**
     * Ignores viewType and always builds a PanicBuyingHolder, which bindItem's cast depends on.
     */
    public PanicBuyingHolder createPanicBuyingHolder(View view, int viewType) {
        return new PanicBuyingHolder(view);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder viewHolder, int position) {
        // The cast holds only for holders made by createItemHolder, so any other holder type
        // reaching here throws ClassCastException.
        bindPanicBuyingHolder((PanicBuyingHolder) viewHolder, position);
    }

    /**
     * Hands the goods entry at this position to the holder, which copies its id and sale times for
     * later clicks.
     */
    public void bindPanicBuyingHolder(PanicBuyingHolder viewHolder, int position) {
        // getItem must return a ShopGoodsBean.ListBean at this position, otherwise the cast fails.
        viewHolder.bindData((ShopGoodsBean.ListBean) getItem(position));
    }


    public PanicBuyingAdapter(LoadMoreListener loadMoreListener,
                              ScrollListener scrollListener,
                              HorizontalTabsController.TabClickListener tabClickListener,
                              ViewPager.OnPageChangeListener onPageChangeListener,
                              SpaceHeaderViewHolder.OnShopHeaderActionListener onShopHeaderActionListener,
                              TabsViewHolder.TabActionListener tabActionListener,
                              GoodsOrderBar.OnOrderBarClickListener orderBarClickListener,
                              int defaultTabPos,
                              String tabName,
                              TabDataManager tabDataManager,
                              boolean isPersonalSpace,
                              int accountType,
                              SearchManager.OnPublishClickListener onPublishClickListener) {
        // The super call takes onPublishClickListener fifth, right after onPageChangeListener, not
        // last as in this constructor's own parameter list, so keep that order when changing
        // either signature.
        super(loadMoreListener, scrollListener, tabClickListener, onPageChangeListener, onPublishClickListener, onShopHeaderActionListener, tabActionListener, orderBarClickListener, defaultTabPos, tabName, tabDataManager, isPersonalSpace, accountType);
    }
}
