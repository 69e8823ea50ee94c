/*
 * Sits between the order settlement view and OrderSettleModel. Request methods delegate to the
 * model built by createModel, and the model's results come back through the OrderPageView methods.
 * Each of these forwards to the view only while it is attached, so responses that arrive after
 * detaching are dropped.
 */
package com.zenlavik.bdw.biz.settle.order;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.bean.order.OrderInfoBean;
import com.zenlavik.bdw.bean.order.OrderSucceedBean;

class OrderSettlePresenter extends BasePresenter implements OrderContract.OrderPageView {

    OrderSettlePresenter(OrderContract.OrderView view) {
        super(view);
    }

    public void previewOrder(String shopInfo) {
        getModel().previewOrder(shopInfo);
    }

    public void loadDefaultAddress() {
        getModel().loadDefaultAddress();
    }

    public void submitOrder(int addressId, String orders) {
        getModel().submitOrder(addressId, orders);
    }

    public void loadIcm() {
        getModel().loadIcm();
    }

    private OrderSettleModel getModel() {
        // The cast holds because createModel returns an OrderSettleModel.
        return (OrderSettleModel) model;
    }

    @Override
    protected OrderSettleModel createModel() {
        return new OrderSettleModel(this);
    }


    private OrderContract.OrderView getOrderContract() {
        // The cast holds because the constructor only accepts an OrderView.
        return (OrderContract.OrderView) view;
    }

    @Override
    public void showOrderInfo(OrderInfoBean data) {
        if (!isViewDetached()) {
            getOrderContract().showOrderInfo(data);
        }
    }

    @Override
    public void showAddress(AddressDetailBean data) {
        if (!isViewDetached()) {
            getOrderContract().showAddress(data);
        }
    }

    @Override
    public void showSucceed(OrderSucceedBean data) {
        if (!isViewDetached()) {
            getOrderContract().showSucceed(data);
        }
    }

    @Override
    public void setRemark(String remark) {
        if (!isViewDetached()) {
            getOrderContract().setRemark(remark);
        }
    }

}
