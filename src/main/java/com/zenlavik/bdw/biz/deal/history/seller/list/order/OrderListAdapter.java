/*
 * Feeds the seller's order history list, with one search header row in front of the orders. The
 * header takes row 0 with view type 777, so getItemCount adds one and every order row reads the
 * item one slot earlier. The header holder gets the search listener and the current order status;
 * order rows get the deliver listener.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.order;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;

class OrderListAdapter
        extends BaseLoadMoreAdapter {

    OrderListAdapter(OnLoadMoreListener loadMoreListener,
                     SellerOrderViewHolder.DeliverListener listener,
                     SellerOrderViewHolder.SearchListener searchListener) {
        super(loadMoreListener, true);
        this.itemListener = listener;
        this.headerListener = searchListener;
    }

    @Override
    public SellerOrderViewHolder createItemViewHolder(View view, int itemType) {
        // The header holder receives orderStatus only when it is created, so setOrderStatus must
        // run before the list first lays out for the header to see it.
        if (itemType == 777) {
            return new SellerOrderViewHolder(view, headerListener, orderStatus);
        } else {
            return new SellerOrderViewHolder(view, itemListener);
        }
    }

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        bindItem((SellerOrderViewHolder) holder, position);
    }

    public void bindItem(SellerOrderViewHolder holder, int position) {
        // Row 0 is the header and binds nothing here; row 3, for example, binds item 2 because of
        // the one-row shift.
        if (position > 0) {
            HistoryOrderBean.DataBean bean = (HistoryOrderBean.DataBean) getItem(position - 1);
            holder.bindOrder(bean);
        }
    }

    @Override
    protected int getItemLayoutId(int itemType) {
        if (itemType == 777) {
            return R.layout.item_history_seller_header;
        }
        return R.layout.item_history_seller;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // position 0 is the header row, typed 777
        if (position == 0) {
            return 777;
        }
        return super.getItemViewType(position);
    }

    void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Removes by equals on the bean and redraws the whole list, so the header row and the shifted
     * positions stay consistent.
     */
    void removeOrder(HistoryOrderBean.DataBean bean) {
        items.remove(bean);
        notifyDataSetChanged();
    }

    private final SellerOrderViewHolder.DeliverListener itemListener;
    private final SellerOrderViewHolder.SearchListener headerListener;
    private int orderStatus;

}
