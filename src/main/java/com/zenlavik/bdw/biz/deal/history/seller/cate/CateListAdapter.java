/*
 * Shows GoodsCateBean rows in the load-more list base, using item_goods_cate for every view type
 * and giving each holder the same CateActionListener. The base hooks createItemViewHolder and
 * bindItemData hand off to typed helpers that cast to CateListViewHolder and GoodsCateBean, so
 * every item placed in this adapter must be a GoodsCateBean.
 */
package com.zenlavik.bdw.biz.deal.history.seller.cate;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;

class CateListAdapter extends BaseLoadMoreAdapter {
    private final CateListViewHolder.CateActionListener actionListener;

    CateListAdapter(OnLoadMoreListener loadMoreListener, CateListViewHolder.CateActionListener actionListener) {
        super(loadMoreListener, true);
        this.actionListener = actionListener;
    }

    public CateListViewHolder createCateViewHolder(View itemView, int viewType) {
        return new CateListViewHolder(itemView, actionListener);
    }

    public void bindCateViewHolder(CateListViewHolder holder, int position) {
        // getItem returns an untyped item, so any item that is not a GoodsCateBean throws
        // ClassCastException here.
        GoodsCateBean item = (GoodsCateBean) getItem(position);
        holder.bind(item);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_goods_cate;
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createCateViewHolder(itemView, viewType);
    }

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        // The cast matches createItemViewHolder, which returns only CateListViewHolder instances.
        bindCateViewHolder((CateListViewHolder) holder, position);
    }
}
