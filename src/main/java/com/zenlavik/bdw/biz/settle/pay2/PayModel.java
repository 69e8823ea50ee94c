/*
 * Sends a WeChat or Alipay payment request for an order and routes the reply to the presenter. pay
 * picks the endpoint from the type, shows loading, and enqueues one of two callback objects built
 * once per model. Each callback forwards the returned payment data on success, toasts the server
 * message on failure, and hides loading in onComplete.
 */
package com.zenlavik.bdw.biz.settle.pay2;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.pay.AlipayBean;
import com.zenlavik.bdw.bean.pay.WechatPayBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

class PayModel {

    private final PayPresenter presenter;

    /**
     * Each wrapper is created once with the model and reused for every request of its kind.
     */
    private final ResponseCallback<WechatPayBean> wechatCallback = new ResponseCallback<>(new WechatCallback());
    private final ResponseCallback<AlipayBean> alipayCallback = new ResponseCallback<>(new AlipayCallback());

    PayModel(PayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the exact strings "wechat" and "alipay" start a request; any other type, null included,
     * does nothing and never shows loading. The type is also sent as a request field, followed by
     * the fixed value "APP".
     */
    public void pay(String id, String pId, String type) {
        if (TextUtils.equals("wechat", type)) {
            presenter.showLoading();
            new ApiClientFactory(false).create().payWechat(
                    BaseApp.getUserId(),
                    id,
                    pId,
                    type,
                    "APP"
                ).enqueue(wechatCallback);
        } else if (TextUtils.equals("alipay", type)) {
            presenter.showLoading();
            new ApiClientFactory(false).create().payAlipay(
                    BaseApp.getUserId(),
                    id,
                    pId,
                    type,
                    "APP"
                ).enqueue(alipayCallback);
        }
    }

    private final class AlipayCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback c, Object data, String msg) {
            // The raw data is cast to the Alipay bean, so a reply of any other type would throw a
            // ClassCastException here.
            handleSucceed(call, c, (AlipayBean) data, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleSucceed(Call<ResponseBean<AlipayBean>> call, ResponseCallback<AlipayBean> c
                , AlipayBean data, String msg) {
            // A null body shows nothing and raises no toast; otherwise the inner data string is
            // passed on as it is, even if it is null.
            if (data != null) {
                presenter.showAlipayOrder(data.data);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback c, int code, String msg) {
            // Failure only toasts the server message; hiding the loading indicator is left to
            // onComplete.
            ToastUtils.showToast(msg);
        }
    }

    private final class WechatCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback c, Object data, String msg) {
            handleSucceed(call, c, (WechatPayBean) data, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleSucceed(Call<ResponseBean<WechatPayBean>> call, ResponseCallback<WechatPayBean> c, WechatPayBean data, String msg) {
            // Same rule as the Alipay path: the inner WeChat DTO is forwarded only when the outer
            // bean is not null.
            if (data != null) {
                presenter.showWechatPayInfo(data.data);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback c, int code, String msg) {
            ToastUtils.showToast(msg);
        }
    }
}
