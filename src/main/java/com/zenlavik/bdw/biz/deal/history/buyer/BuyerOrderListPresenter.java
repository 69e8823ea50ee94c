/*
 * Passes order-list results from BuyerOrderListModel to the attached list view, and passes the
 * view's load, cancel and confirm requests to the model. Each view callback is dropped once
 * isViewDetached reports that the view is gone, so late network replies never reach a closed
 * screen. The view is cast to OrderListView, which holds because the constructor accepts only that
 * type.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;

import java.util.List;

class BuyerOrderListPresenter extends BasePresenter implements HistoryContract.HistoryView {
    BuyerOrderListPresenter(HistoryContract.OrderListView view) {
        super(view);
    }

    @Override
    protected BuyerOrderListModel createModel() {
        // Builds the model that the load, cancel and confirm methods below cast back to
        // BuyerOrderListModel.
        return new BuyerOrderListModel(this);
    }

    @Override
    public void showPage(List<HistoryOrderBean.DataBean> data, boolean hasNextPage) {
        if (!isViewDetached()) {
            ((HistoryContract.OrderListView) view).showPage(data, hasNextPage);
        }
    }

    @Override
    public void appendPage(List<HistoryOrderBean.DataBean> data, boolean hasNextPage) {
        if (!isViewDetached()) {
            ((HistoryContract.OrderListView) view).appendPage(data, hasNextPage);
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (!isViewDetached()) {
            ((HistoryContract.OrderListView) view).showError(errorMsg);
        }
    }

    @Override
    public void onOrderRemoved() {
        if (!isViewDetached()) {
            ((HistoryContract.OrderListView) view).onOrderRemoved();
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            ((HistoryContract.OrderListView) view).hideRefresh();
        }
    }

    /**
     * refresh true restarts from page 1; false asks for the model's next page.
     */
    public void loadOrderList(boolean refresh, int status) {
        ((BuyerOrderListModel) model).loadOrderList(refresh, status);
    }

    public void cancelOrder(String orderId) {
        ((BuyerOrderListModel) model).cancelOrder2(orderId);
    }

    public void confirmOrder(String order_id, String shop_id) {
        ((BuyerOrderListModel) model).confirmOrder2(order_id, shop_id);
    }
}
