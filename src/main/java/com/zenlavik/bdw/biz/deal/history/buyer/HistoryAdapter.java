/*
 * Adapts a list of buyer orders to HistoryViewHolder rows on top of BaseLoadMoreAdapter, which
 * owns the items list and the load-more callback. Every row gets the same OrderActionListener
 * passed at construction, and every position uses the same item layout.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;

class HistoryAdapter extends BaseLoadMoreAdapter {

    private final HistoryViewHolder.OrderActionListener listener;

    HistoryAdapter(OnLoadMoreListener listener, HistoryViewHolder.OrderActionListener orderActionListener) {
        super(listener, true);

        this.listener = orderActionListener;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_history_buyer;
    }

    @Override
    public HistoryViewHolder createItemViewHolder(View itemView, int viewType) {
        return new HistoryViewHolder(itemView, listener);
    }

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // getItem's result is cast, so every item placed in the list must be a
        // HistoryOrderBean.DataBean.
        HistoryOrderBean.DataBean order = (HistoryOrderBean.DataBean) getItem(position);
        viewHolder.bind(order);
    }

    void removeOrder(HistoryOrderBean.DataBean order) {
        items.remove(order);
        // Rebinds every row rather than animating a single removal.
        notifyDataSetChanged();
    }
}
