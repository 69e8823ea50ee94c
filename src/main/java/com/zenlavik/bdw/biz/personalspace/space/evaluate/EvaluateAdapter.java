/*
 * Shows groups of shop evaluations in a space page's load-more list. The constructor hands the
 * header, tab, scroll, paging and publish listeners, and the tab and account settings, to
 * SpaceLoadMoreAdapter. It keeps only the child-click listener, which it gives to each
 * EvaluateViewHolder it creates. Each row uses layout_shop_evaluate, and binding gives the holder
 * the whole comment list stored at that position.
 */
package com.zenlavik.bdw.biz.personalspace.space.evaluate;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.complain.ShopCommentBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

public class EvaluateAdapter extends SpaceLoadMoreAdapter {

    /**
     * Shared by every holder this adapter creates; it may be null, which the holder checks before
     * it delivers any tap.
     */
    private final EvaluateViewHolder.ChildClickListener childClickListener;


    public EvaluateAdapter(LoadMoreListener loadMoreListener, ScrollListener scrollListener,
                           HorizontalTabsController.TabClickListener tabClickListener,
                           ViewPager.OnPageChangeListener pageChangeListener,
                           SpaceHeaderViewHolder.OnShopHeaderActionListener headerListener,
                           TabsViewHolder.TabActionListener tabsClickListener,
                           GoodsOrderBar.OnOrderBarClickListener barListener,
                           EvaluateViewHolder.ChildClickListener childClickListener,
                           int defaultTabPos, String tabName, TabDataManager dataManager,
                           boolean isPersonalSpace, int accountType, SearchManager.OnPublishClickListener publishClickListener) {
        // publishClickListener comes last in this constructor but fifth in the parent's, so the
        // arguments are reordered here rather than passed through in order.
        super(loadMoreListener, scrollListener, tabClickListener, pageChangeListener, publishClickListener,
                headerListener, tabsClickListener, barListener,
                defaultTabPos, tabName, dataManager, isPersonalSpace, accountType);
        this.childClickListener = childClickListener;
    }

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View itemView, int viewType) {
        return createEvaluateViewHolder(itemView, viewType);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        // The cast holds because createItemHolder always makes an EvaluateViewHolder.
        bindEvaluateViewHolder(((EvaluateViewHolder) holder), position);
    }

    public EvaluateViewHolder createEvaluateViewHolder(View itemView, int viewType) {
        return new EvaluateViewHolder(itemView, childClickListener);
    }


    public void bindEvaluateViewHolder(EvaluateViewHolder holder, int position) {
        // Here each item is a whole List of ShopCommentBean, not a single bean, and the holder
        // rebuilds the row from all of it.
        List<ShopCommentBean> list = (List<ShopCommentBean>) getItem(position);
        holder.bindComments(list);
    }

    @Override
    protected int getItemLayout(int type) {
        return R.layout.layout_shop_evaluate;
    }
}
