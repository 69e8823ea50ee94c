/*
 * Lists resource posts on the personal space page, building on SpaceLoadMoreAdapter, which
 * receives the header, tab, order-bar and publish listeners. The first and last positions are left
 * to the base adapter; the positions between them map to posts, shifted by one. Each post's type
 * picks both its layout and how its holder binds: type 5 gets three pictures, type 1 a small
 * single picture, and every other type the large single-picture layout. Holders get the news
 * listener, so taps on the author, delete icon or row go back to the page.
 */
package com.zenlavik.bdw.biz.personalspace.space.source;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

/**
 * 资源 - Adapter
 */
public class SourceAdapter extends SpaceLoadMoreAdapter<SourceBean.ListBean, BaseLoadMoreViewHolder> {

    /**
     * Passed to every holder. Clicks on posts are routed through it.
     */
    private final NewsItemListener newsListener;

    public SourceAdapter(LoadMoreListener loadMoreListener,
                         ScrollListener scrollListener,
                         HorizontalTabsController.TabClickListener tabClickListener,
                         ViewPager.OnPageChangeListener pageChangeListener,
                         SpaceHeaderViewHolder.OnShopHeaderActionListener headerClickListener,
                         TabsViewHolder.TabActionListener tabClickListener1,
                         GoodsOrderBar.OnOrderBarClickListener orderBarClickListener,
                         NewsItemListener newsListener, int defaultTabPos, String tabName,
                         TabDataManager tabDataManager, boolean isPersonalSpace, int accountType,
                         SearchManager.OnPublishClickListener publishClickListener) {
        // The base constructor takes the publish listener fifth, before the header listener, which
        // is a different order from this constructor's parameters.
        super(loadMoreListener, scrollListener, tabClickListener, pageChangeListener, publishClickListener,
                headerClickListener, tabClickListener1, orderBarClickListener, defaultTabPos, tabName, tabDataManager, isPersonalSpace, accountType);
        this.newsListener = newsListener;
    }

    @Override
    protected int getItemLayout(int itemType) {
        // The default layout for every type other than 1 and 5, including the fallback type 6.
        int layoutId = R.layout.item_space_source_one_big;
        switch (itemType) {
            case 1:
                layoutId = R.layout.item_space_source_one;
                break;
            case 5:
                layoutId = R.layout.item_space_source_three;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // 首尾两项交给父类，其余按资源类型
        return position != 0 && position != getItemCount() - 1 ?
                getSourceType(position - 1) : super.getItemViewType(position);
    }

    public int getSourceType(int position) {
        // Takes a post index, not an adapter position. An index out of range gives 6, which gets
        // the large single-picture layout.
        return (position >= 0 && position < items.size()) ?
                items.get(position).getType() : 6;
    }

    public void bindViewHolder(SourceViewHolder holder, int position) {
        SourceBean.ListBean bean = getItem(position);
        switch (getSourceType(position)) {
            // default sits with case 1, so unknown types fall through to bindOne and use the
            // single picture view the holder looked up.
            default:
            case 1:
                holder.bindOne(bean, position);
                break;
            case 5:
                holder.bindThree(bean, position);
                break;
        }
    }

    @Override
    public SourceViewHolder createItemHolder(View view, int itemType) {
        // itemType decides which picture views the holder looks up, so it must be the same type
        // used to pick the layout.
        return new SourceViewHolder(view, itemType, newsListener);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        bindViewHolder((SourceViewHolder) holder, position);
    }
}
