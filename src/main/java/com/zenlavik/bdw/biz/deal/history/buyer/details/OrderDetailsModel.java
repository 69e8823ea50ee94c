/*
 * Fetches the details of one order and sends confirm-receipt and one-tap shipping requests for
 * OrderDetailsPresenter. It is the listener of its own ResponseCallback, so fetch results arrive
 * in onSucceed, onFailed and onComplete, while confirm and ship requests use the base
 * defaultCallback. The fromShop flag, set by the presenter before fetching, decides whether the
 * fetch names the caller by shop ID or by user ID.
 */
package com.zenlavik.bdw.biz.deal.history.buyer.details;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

class OrderDetailsModel extends ResponseHandler<OrderDetailsPresenter> implements ResponseCallback.OnResponseListener {

    private final ResponseCallback<HistoryOrderBean.DataBean> callback = new ResponseCallback<>(this);
    private boolean fromShop = false;


    OrderDetailsModel(OrderDetailsPresenter presenter) {
        super(presenter);
    }

    @Override
    protected void onReload(Object data) {
        // Answers a reload by closing the detail page rather than fetching again.
        presenter.closePage();
    }

    @SuppressWarnings("ConstantConditions")
    public void fetchOrder(String id) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        if (fromShop) {
            maker.setIncludeShopId(true);
        } else {
            maker.setIncludeUserId(true);
        }
        maker.addParam("order_id", id);
        ApiService service = new ApiClientFactory(false).create();
        service.getBuyerOrderDetails(maker.buildParams()).enqueue(callback);
    }

    public void confirmOrder3(String order_id, String shop_id) {
        presenter.showLoading();
        ApiService service = new ApiClientFactory(false).create();
        service.confirmOrder(BaseApp.getUserId(), order_id, shop_id).enqueue(defaultCallback);
    }


    @Override
    public void onComplete() {
        presenter.hideLoading();
    }

    @Override
    public void onEmpty(Call call, ResponseCallback callback, int err, String errMsg) {

    }

    @Override
    public void onSucceed(Call call, ResponseCallback callback, Object data, String errMsg) {
        // The cast matches the callback field, which is typed for the detail bean.
        handleOrderDetail(call, callback, (HistoryOrderBean.DataBean) data, errMsg);
    }

    public void handleOrderDetail(Call<ResponseBean<HistoryOrderBean.DataBean>> call, ResponseCallback<HistoryOrderBean.DataBean>
            callback, HistoryOrderBean.DataBean orderDetail, String errorMsg) {
        // A null detail is ignored, so nothing is bound.
        if (orderDetail != null) {
            presenter.showOrder(orderDetail);
        }
    }

    @Override
    public void onFailed(Call call, ResponseCallback callback, int err, String errMsg) {
        presenter.showMessage(errMsg);
    }

    void setFromShop(boolean modeOneKey) {
        fromShop = modeOneKey;
    }

    /**
     * Shipping is sent under the shop ID from BaseApp, not the user ID that confirmation uses.
     */
    void oneKeySend(String orderId, String logisticsCompany, String logsNo) {
        presenter.showLoading();
        new ApiClientFactory(false).create().oneKeySendOrder(BaseApp.getShopId(), orderId, logisticsCompany, logsNo)
                .enqueue(defaultCallback);
    }
}
