/*
 * Makes the network calls for the order settlement screen and hands the results to
 * OrderSettlePresenter. Each request has one ResponseCallback field wrapping an inner
 * BaseResponseCallback. These are created once per model and reused for every call of that
 * request. previewOrder and submitOrder show loading, Base64-encode their payload and send it with
 * the user id; their callbacks hide loading in onComplete. A successful preview with data also
 * starts loadDefaultAddress, so the address request follows the order info. The address and remark
 * requests show no loading and do nothing on failure.
 */
package com.zenlavik.bdw.biz.settle.order;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.bean.order.OrderInfoBean;
import com.zenlavik.bdw.bean.order.OrderSucceedBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.Base64Utils;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

class OrderSettleModel {

    private final OrderSettlePresenter presenter;

    OrderSettleModel(OrderSettlePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The wrapper's type parameter fixes the data type that is cast to OrderInfoBean in onSucceed.
     */
    private final ResponseCallback<OrderInfoBean> orderInfoCallback = new ResponseCallback<>(new OrderInfoCallback());

    private final class OrderInfoCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleOrderInfo(call, callback, (OrderInfoBean) data, message);
        }

        @Override
        public void onComplete() {
            // Hides the loading state that previewOrder showed.
            presenter.hideLoading();
        }

        public void handleOrderInfo(Call<ResponseBean<OrderInfoBean>> call, ResponseCallback<OrderInfoBean> callback, OrderInfoBean data, String message) {
            // With null data nothing is shown and no address load starts.
            if (data != null) {
                presenter.showOrderInfo(data);
                presenter.loadDefaultAddress();
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
            // The server message goes to the view through the presenter.
            presenter.showMessage(message);
        }
    }

    public void previewOrder(String shopInfo) {
        presenter.showLoading();
        ApiService service = new ApiClientFactory(false).getService();
        // shopInfo is encoded as a whole string before it is sent; the request uses
        // ApiClientFactory, while address and remark requests use MainApiClient.
        String encodedInfo = Base64Utils.encodeBase64(shopInfo);
        service.previewInfo(BaseApp.getUserId(), encodedInfo).enqueue(orderInfoCallback);
    }

    private final ResponseCallback<List<AddressDetailBean>> addressCallback = new ResponseCallback<>(new AddressCallback());

    private final class AddressCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleAddress(call, callback, (List<AddressDetailBean>) data, message);
        }

        public void handleAddress(Call<ResponseBean<List<AddressDetailBean>>> call, ResponseCallback<List<AddressDetailBean>> callback, List<AddressDetailBean> data, String message) {
            // Only the first address in the list is shown; an empty or null list leaves the
            // address as it was.
            if (data != null && !data.isEmpty()) {
                presenter.showAddress(data.get(0));
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
        }
    }

    public void loadDefaultAddress() {
        RequestUrlMaker maker = new RequestUrlMaker();
        // Unlike the Base64 requests, this one carries its parameters, including the token,
        // through RequestUrlMaker.
        maker.setIncludeToken(true);
        maker.addParam("is_default", 0);
        ApiService service = new MainApiClient(false).getService();
        service.getUserAddress(maker.buildParams()).enqueue(addressCallback);
    }


    private final ResponseCallback<OrderSucceedBean> orderSucceedCallback = new ResponseCallback<>(new OrderSucceedCallback());

    private final class OrderSucceedCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleOrderSucceed(call, callback, (OrderSucceedBean) data, message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleOrderSucceed(Call<ResponseBean<OrderSucceedBean>> call, ResponseCallback<OrderSucceedBean> callback, OrderSucceedBean data, String message) {
            // The server message is toasted before the success screen is shown; null data shows
            // neither.
            if (data != null) {
                ToastUtils.showToastAtCenter(message);
                presenter.showSucceed(data);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
            // Failure is shown as a plain toast here, not through the presenter.
            ToastUtils.showToast(message);
        }
    }


    public void submitOrder(int addressId, String orders) {
        // The order string is logged before it is encoded.
        LogUtils.debug("XZQ", "下单的订单信息 = " + orders);
        presenter.showLoading();
        ApiService service = new ApiClientFactory(false).getService();
        String encodedInfo = Base64Utils.encodeBase64(orders);
        service.createOrder(BaseApp.getUserId(), addressId, encodedInfo).enqueue(orderSucceedCallback);
    }


    private final ResponseCallback<SingleFieldBean> icmCallback = new ResponseCallback<>(new IcmCallback());

    private final class IcmCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleIcm(call, callback, (SingleFieldBean) data, message);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {

        }

        public void handleIcm(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> callback, SingleFieldBean data, String message) {
            // The remark text is the bean's single field.
            if (data != null) {
                presenter.setRemark(data.getData());
            }
        }
    }

    public void loadIcm() {
        ApiService service = new MainApiClient(false).getService();
        service.getIcm().enqueue(icmCallback);
    }
    
}
