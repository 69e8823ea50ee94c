/*
 * Puts one header view at adapter position 0, ahead of the goods items managed by
 * BaseLoadMoreAdapter, so every item index is shifted by one. Position 0 reports view type 11.
 * createItemHolder wraps headerView for that type, so setHeaderView must be called before the list
 * is first laid out. getItemCount adds the header to the base count.
 */
package com.zenlavik.bdw.biz.store;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.goods.StoreGoodsBean;

public class StoreAdapter extends BaseLoadMoreAdapter {
    private View headerView;

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        bindItem((StoreViewHolder) holder, position);
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createItemHolder(itemView, viewType);
    }

    public StoreAdapter(OnLoadMoreListener mOnLoadMoreListener) {
        super(mOnLoadMoreListener, true);
    }

    public StoreViewHolder createItemHolder(View itemView, int viewType) {
        if (viewType == 11) return new StoreViewHolder(headerView);
        return new StoreViewHolder(itemView);
    }

    public void bindItem(StoreViewHolder holder, int position) {
        // The header at position 0 is never bound. Position 3, for example, binds getItem(2).
        if (position>0) holder.bind((StoreGoodsBean.ListBean) getItem(position - 1));
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 11;
        return super.getItemViewType(position);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_store;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;//多一个headerview
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }
}
