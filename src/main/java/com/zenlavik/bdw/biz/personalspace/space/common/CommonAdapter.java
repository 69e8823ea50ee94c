/*
 * Lists space entries with one, two or three images, plus the base adapter's first and last rows.
 * getItemViewType shifts the position by one and asks each bean for its type. getItemLayout picks
 * the matching layout, and bindCommonViewHolder calls the matching bind method. Reading a type
 * also copies the adapter's tabName onto the bean, and CommonViewHolder later uses that to decide
 * on tutorial pricing.
 */
package com.zenlavik.bdw.biz.personalspace.space.common;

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

public class CommonAdapter extends SpaceLoadMoreAdapter<UnfoldBean.ListBean, BaseLoadMoreViewHolder> {

    /**
     * Passed to every holder for item, author and delete clicks.
     */
    private final NewsItemListener newsListener;

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View itemView, int viewType) {
        return createCommonViewHolder(itemView, viewType);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        // Safe only because createItemHolder always returns a CommonViewHolder.
        bindCommonViewHolder((CommonViewHolder) holder, position);
    }

    public CommonAdapter(LoadMoreListener listener,
                         ScrollListener loadMoreScrollListener,
                         HorizontalTabsController.TabClickListener tabClickListener,
                         ViewPager.OnPageChangeListener pageChangeListener,
                         SpaceHeaderViewHolder.OnShopHeaderActionListener headerListener,
                         TabsViewHolder.TabActionListener tabActionListener,
                         GoodsOrderBar.OnOrderBarClickListener orderBarClickListener,
                         NewsItemListener itemListener,
                         int defaultTabPos,
                         String tabName,
                         TabDataManager tabRefreshHelper,
                         boolean isPersonalSpace,
                         int accountType,
                         SearchManager.OnPublishClickListener OnPublishClickListener) {

        // OnPublishClickListener goes fifth here, as in AudioAdapter, not in this constructor's
        // parameter order.
        super(listener,loadMoreScrollListener,tabClickListener,pageChangeListener,OnPublishClickListener, headerListener,tabActionListener,orderBarClickListener,defaultTabPos,tabName,tabRefreshHelper,isPersonalSpace,accountType);
        this.newsListener = itemListener;
    }


    public CommonViewHolder createCommonViewHolder(View itemView, int viewType) {
        // Passing this lets the holder show its delete icon only when it sits in a CommonAdapter.
        return new CommonViewHolder(itemView, viewType, newsListener, this);
    }


    public void bindCommonViewHolder(final CommonViewHolder viewHolder, int position) {
        // getItem and getItemType use the same index, so the type chosen here matches the bean
        // that is bound.
        UnfoldBean.ListBean bean = getItem(position);
        // Types 0 and 1 both bind one image, and an unknown type binds nothing. Out-of-range
        // indexes report type 1.
        switch (getItemType(position)) {
            case 0:
                viewHolder.bindOneImage(bean, position);
                break;
            case 1:
                viewHolder.bindOneImage(bean, position);
                break;
            case 2:
                viewHolder.bindTwoImages(bean, position);
                break;
            case 3:
                viewHolder.bindThreeImages(bean, position);
                break;
        }
    }


    @Override
    protected int getItemLayout(int itemType) {
        // Type 1 and any unknown type keep this single-image layout; type 0 switches to the large
        // single-image layout.
        int layout = R.layout.item_space_list_common_one;
        switch (itemType) {
            case 0:
                layout = R.layout.item_space_unfole_one_big;
                break;
            case 1:
                break;
            case 2:
                layout = R.layout.item_space_unfole_two;
                break;
            case 3:
                layout = R.layout.item_space_unfole_three;
                break;
        }
        return layout;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // First and last positions belong to the base adapter; items are offset by one
        if (position == 0 || position == getItemCount() - 1) {
            type = super.getItemViewType(position);
        } else {
            // The first item sits at adapter position 1, so position 1 maps to items[0].
            type = getItemType(position - 1);
        }

        return type;
    }

    public int getItemType(int position) {
        int type = 1;
        // An index outside the list returns 1, the default single-image type, and stamps no
        // tabName.
        if (position >= 0 && position < items.size()) {
            // Side effect: stamps the adapter's tabName onto the item. CommonViewHolder later reads
            // it to decide whether to show tutorial pricing.
            items.get(position).tabName = tabName;
            type = items.get(position).getType();
        }
        return type;
    }


}
