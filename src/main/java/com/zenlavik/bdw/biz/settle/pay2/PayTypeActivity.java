/*
 * Screen where the user picks WeChat or Alipay for an order whose ids arrive in the start intent.
 * Button clicks go through the presenter and model; the returned payment data comes back here,
 * where WeChat is launched through WechatPayHelper and Alipay through a lazily created
 * AlipayPayer. WeChat results arrive as string event codes and Alipay results through
 * PayResultListener; either success opens a result screen and closes this one. The paying flag
 * ties the WeChat launch to onResume.
 */
package com.zenlavik.bdw.biz.settle.pay2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.pay.WechatDto;
import com.zenlavik.bdw.pay.PayResultListener;
import com.zenlavik.bdw.pay.alipay.AlipayPayer;
import com.zenlavik.bdw.pay.wechat.WechatPayHelper;
import com.zenlavik.bdw.scan.QrScanResultActivity;
import com.zenlavik.bdw.tools.ToastUtils;

public class PayTypeActivity extends BasePresenterActivity implements PayContract.View2, PayResultListener {
    private AlipayPayer alipayHelper;
    /**
     * True only between a WeChat launch that returned 0 and either its result event or the next
     * onResume.
     */
    private boolean paying = false;
    private String orderId;
    private String productId;

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * The extra keys written here must match the ones read back in onInitViews.
     */
    public static void start(Context context, String id, String pId) {
        Intent starter = new Intent(context, PayTypeActivity.class);
        starter.putExtra("order_id", id);
        starter.putExtra("pid", pId);
        context.startActivity(starter);
    }

    protected PayPresenter newPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "选择支付方式", false);
        // getStringExtra returns null for an absent key, so either id can be null if the activity
        // was started without start(); it is passed on unchanged.
        orderId = getIntent().getStringExtra("order_id");
        productId = getIntent().getStringExtra("pid");
    }

    @OnClick({R.id.apt_btn_wechat, R.id.apt_btn_alipay, R.id.appt_btn_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apt_btn_wechat:
                ((PayPresenter) presenter).requestPay(orderId, productId, "wechat");
                break;
            case R.id.apt_btn_alipay:
                ((PayPresenter) presenter).requestPay(orderId, productId, "alipay");
                break;
            case R.id.appt_btn_contract:
                // Opens a details screen with fixed arguments instead of starting a payment.
                DetailsActivity.start(PayTypeActivity.this, 209, 4);
                break;

        }
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showWechatPayInfo(WechatDto dto) {
        // Only a return of 0 marks a payment as under way; the other listed codes each show a
        // message, and any unlisted code is ignored.
        switch (WechatPayHelper.pay(this, dto)) {
            case -1:
                ToastUtils.showToast("支付失败");
                break;
            case 0:
                paying = true;
                break;
            case 1:
                ToastUtils.showToast("请先安装微信吧~~");
                break;
            case 2:
                ToastUtils.showToast("微信版本过低~~");
                break;
        }
    }

    @Override
    public void showAlipayOrder(String orderInfo) {
        // One payer is created on the first Alipay order and reused for later ones.
        if (alipayHelper == null) {
            alipayHelper = new AlipayPayer(PayTypeActivity.this, this);
        }
        alipayHelper.pay(orderInfo);
    }

    @Override
    public void onStringCodeEvent(String eventCode) {
        if (TextUtils.equals(eventCode, "wechat_pay_succeed")) {
            paying = false;
            QrScanResultActivity.startWithTitle(PayTypeActivity.this, "支付结果", "微信支付成功");
            finish();
        } else if (TextUtils.equals(eventCode, "wechat_pay_failed")) {
            paying = false;
            ToastUtils.showToast("支付失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Still being flagged here means no success or failure event cleared the flag first, so
        // the WeChat attempt is reported as failed and the flag is reset.
        if (paying) {
            paying = false;
            ToastUtils.showToast("支付失败");
        }
    }

    @Override
    public void onPaySuccess() {
        QrScanResultActivity.startWithTitle(this, "支付结果", "支付宝支付成功");
        finish();
    }

    @Override
    public void onPayProcessing() {
        // A processing result shows the same message as a failure and leaves the screen open.
        ToastUtils.showToast("支付失败");
    }

    @Override
    public void onPayFailure() {
        ToastUtils.showToast("支付失败");
    }
}
