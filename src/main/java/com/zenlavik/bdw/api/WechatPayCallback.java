/*
 * Response callback for a payment order request. On success, the payment data from the server goes
 * to WechatPayHelper.pay together with the activity given at construction. On failure, the
 * server's message is shown as a toast.
 */
package com.zenlavik.bdw.api;

import android.app.Activity;

import com.zenlavik.bdw.bean.pay.WechatDto;
import com.zenlavik.bdw.pay.wechat.WechatPayHelper;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

/**
 * Hands the WeChat payment request that the server built for an order to WeChat Pay.
 */
public class WechatPayCallback extends BaseResponseCallback<WechatDto> {

    private final Activity activity;

    public WechatPayCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Call<ResponseBean<WechatDto>> call, ResponseCallback<WechatDto> response, WechatDto object, String msg) {
        WechatPayHelper.pay(activity, object);
    }

    @Override
    public void onFailed(Call<ResponseBean<WechatDto>> call, ResponseCallback<WechatDto> response, int code, String msg) {
        // Only the message is shown; the error code is not used.
        ToastUtils.showToast(msg);
    }
}
