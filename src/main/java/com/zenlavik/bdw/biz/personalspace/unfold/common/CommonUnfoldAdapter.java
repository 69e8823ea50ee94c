/*
 * Lays out unfold list items with one, two or three images. An item's type is read from its
 * ListBean after the item is tagged with cateName. getItemLayout picks the layout from that type,
 * and bindCommonViewHolder picks the matching bind call. getContentItemViewType reads the item one
 * index before the position it gets. Holders are built with the NewsItemListener given to
 * setHolderClickListener and with this adapter.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.common;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.common.CommonViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.unfold.BaseUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

class CommonUnfoldAdapter extends BaseUnfoldAdapter<UnfoldBean.ListBean, BaseLoadMoreViewHolder> {
    public CommonUnfoldAdapter(BaseLoadMoreAdapter.OnLoadMoreListener onLoadMoreListener, ScrollListener scrollListener, HorizontalTabsController.TabClickListener tabClickListener, UnfoldHeaderListener headerListener, UnfoldItemListener itemListener, String tabName, int accountType) {
        super(onLoadMoreListener, scrollListener, tabClickListener, headerListener, itemListener, tabName, accountType);
    }

    /**
     * Read each time a holder is created, so it must be set before the list creates holders. The
     * activity sets it before attaching the adapter.
     */
    private NewsItemListener holderClickListener;

    public void setHolderClickListener(NewsItemListener holderClickListener) {
        this.holderClickListener = holderClickListener;
    }

    @Override
    public CommonViewHolder createViewHolder(View itemView, int viewType, UnfoldItemListener itemListener) {
        return createCommonViewHolder(itemView, viewType, itemListener);
    }

    @Override
    public void bindViewHolder(BaseLoadMoreViewHolder holder, int position, List<Object> payloads) {
        bindCommonViewHolder((CommonViewHolder) holder, position, payloads);
    }

    public CommonViewHolder createCommonViewHolder(View itemView, int viewType, UnfoldItemListener itemListener) {
        // The holder gets holderClickListener and this adapter. The itemListener argument is not
        // passed on.
        return new CommonViewHolder(itemView, viewType, holderClickListener, this);
    }

    public void bindCommonViewHolder(CommonViewHolder holder, int position, List<Object> payloads) {
        UnfoldBean.ListBean data = getItem(position);
        // Type 2 binds two images and type 3 binds three. Every other type, including 1 and 0,
        // binds one image.
        switch (getItemType(position)) {
            case 2:
                holder.bindTwoImages(data, position);
                break;
            case 3:
                holder.bindThreeImages(data, position);
                break;
            default:
                holder.bindOneImage(data, position);
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        int layoutId;
        // Example: type 1 uses the common one-image layout, and type 0 or any unknown type uses
        // the big one-image layout.
        switch (viewType) {
            case 1:
                layoutId = R.layout.item_space_list_common_one;
                break;
            case 2:
                layoutId = R.layout.item_space_unfole_two;
                break;
            case 3:
                layoutId = R.layout.item_space_unfole_three;
                break;
            default:
                layoutId = R.layout.item_space_unfole_one_big;
        }
        return layoutId;
    }

    // also tags the item with the current tab name before reading its type
    private int getItemType(int position) {
        // Positions outside the items give type 0. For example getContentItemViewType(0) reads
        // index -1 and so gets the big one-image layout.
        if (position >= 0 && position < items.size()) {
            items.get(position).tabName = cateName;
            return items.get(position).getType();
        }
        return 0;
    }

    @Override
    public int getContentItemViewType(int position) {
        // Example: getContentItemViewType(1) reads the type of items[0].
        return getItemType(position - 1);
    }

    @Override
    public void setAds(List<ShopBean.AdBean.AdListBean> adList) {
        super.setAds(adList);
        // Redraws the whole list after the base adapter stores the ads.
        notifyDataSetChanged();
    }
}
