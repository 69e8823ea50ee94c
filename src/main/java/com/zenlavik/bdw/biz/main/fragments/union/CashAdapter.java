/*
 * Adapts cash records to BaseLoadMoreAdapter rows. Every view type uses the item_cash_list layout,
 * and the base hooks for creating and binding items forward to typed CashViewHolder methods.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.My.CashBean;

public class CashAdapter extends BaseLoadMoreAdapter {

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_cash_list;
    }

    public CashAdapter(OnLoadMoreListener loadMoreListener) {
        super(loadMoreListener);
    }

    public CashViewHolder createCashViewHolder(View itemView, int viewType) {
        return new CashViewHolder(itemView);
    }

    public void bindCashViewHolder(CashViewHolder holder, int position) {
        // Items must be CashBean.ListBean; anything else added through the base adapter throws
        // ClassCastException here.
        CashBean.ListBean dataBean = (CashBean.ListBean) getItem(position);
        holder.bind(dataBean);
    }


    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns CashViewHolder.
        bindCashViewHolder((CashViewHolder) holder, position);
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createCashViewHolder(itemView, viewType);
    }
}
