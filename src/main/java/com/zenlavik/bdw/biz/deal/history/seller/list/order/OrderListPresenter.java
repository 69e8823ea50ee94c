/*
 * Relays requests from the order-list fragment to its model and relays the model's results back to
 * the fragment. Result methods drop the call when the view has been detached. Request methods cast
 * the inherited model to OrderListModel, which newModel supplies through createModel.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.order;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;

import java.util.List;

class OrderListPresenter
        extends BasePresenter
        implements OrderListContract.Presenter {

    OrderListPresenter(OrderListContract.View2 view) {
        super(view);
    }

    @Override
    public void showPage(List<HistoryOrderBean.DataBean> data, boolean hasNext) {
        // A result arriving after the fragment is gone is dropped here.
        if (isViewDetached()) {
            return;
        }
        ((OrderListContract.View2) view).showPage(data, hasNext);
    }

    @Override
    public void appendPage(List<HistoryOrderBean.DataBean> data, boolean hasNext) {
        if (isViewDetached()) {
            return;
        }
        ((OrderListContract.View2) view).appendPage(data, hasNext);
    }

    @Override
    public void showError(String message) {
        if (isViewDetached()) {
            return;
        }
        ((OrderListContract.View2) view).showError(message);
    }

    @Override
    public void hideRefresh() {
        if (isViewDetached()) {
            return;
        }
        ((OrderListContract.View2) view).hideRefresh();
    }

    @Override
    public void removeOrder() {
        if (isViewDetached()) {
            return;
        }
        ((OrderListContract.View2) view).removeOrder();
    }

    /**
     * Only casts and delegates; results return through the callbacks above.
     */
    public void loadOrders(boolean isRefresh, int orderStatus, int isToPay,
                           String keyword, long startTime, long endTime) {
        ((OrderListModel) model).loadOrders(isRefresh, orderStatus, isToPay, keyword, startTime, endTime);
    }

    public void sendOrder(String orderId, String expressCompany, String trackingNumb) {
        ((OrderListModel) model).sendOrder(orderId, expressCompany, trackingNumb);
    }

    @Override
    protected Object createModel() {
        return newModel();
    }

    /**
     * An override must still return an OrderListModel, or the casts in loadOrders and sendOrder
     * throw ClassCastException.
     */
    protected OrderListModel newModel() {
        return new OrderListModel(this);
    }
}
