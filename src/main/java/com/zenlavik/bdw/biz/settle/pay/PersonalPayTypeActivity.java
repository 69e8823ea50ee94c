/*
 * Presents a shop's payment options. On init it reads the shop id and loads the pay codes through
 * the presenter, while the StateFrameLayout shows loading, normal or error state. Tapping the
 * error state retries through onStateClick. The loaded bean is kept in payCode, and only after
 * that do the WeChat and Alipay buttons open the QR dialog. That dialog is created once and
 * reused, and a granted storage request saves its QR code.
 */
package com.zenlavik.bdw.biz.settle.pay;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.bean.order.PersonalPayCodeBean;
import com.zenlavik.bdw.dialog.PayQrcodeDialog;
import com.zenlavik.bdw.tools.PhoneUtils;
import com.zenlavik.bdw.tools.RichTextUtils;

/**
 * Shows a shop's payment QR codes and contact numbers. The shop id comes in through the "SHOP_ID"
 * extra, the order it pays through "order_id" (handed on to the voucher upload).
 */
public class PersonalPayTypeActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener, PersonalPayContract.View2 {

    /**
     * orderId is read back only when the QR dialog is first created.
     */
    public static void start(Context context, String shopId, String orderId) {
        Intent intent = new Intent(context, PersonalPayTypeActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @BindView(R.id.aol_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.appt_tv_hint)
    TextView tvHint;

    /**
     * Created on the first QR button tap with the order id from the intent, then reused for both
     * buttons.
     */
    private PayQrcodeDialog payDialog;
    /**
     * Null until the codes load; QR buttons do nothing before then.
     */
    private PersonalPayCodeBean payCode;
    private String shopId;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_personal_pay_type;
    }

    @Override
    protected PersonalPayPresenter createPresenter() {
        return new PersonalPayPresenter(this);
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "选择支付方式", false);
        RichTextUtils.themeRichText(tvHint, 8, 18);
        shopId = getIntent().getStringExtra("SHOP_ID");
        sfl.setOnStateClickListener(this);
        // onStateClick ignores its argument, so passing null starts the first load.
        onStateClick(null);
    }

    @Override
    public void showLoading() {
        sfl.loading();
    }

    @Override
    public void hideLoading() {
        sfl.normal();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String msg) {
        // Any failure switches to the error state; the message text itself is not shown.
        sfl.error();
    }

    @Override
    public void showPayCode(PersonalPayCodeBean payCode) {
        // Only stores the codes; the visible state changes through hideLoading when the request
        // completes.
        this.payCode = payCode;
    }

    @OnClick({R.id.appt_btn_wechat, R.id.appt_btn_alipay, R.id.appt_btn_shopping_history
            , R.id.appt_btn_phone1, R.id.appt_btn_phone2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appt_btn_wechat:
            case R.id.appt_btn_alipay: // 支付宝
                if (payCode != null) {
                    if (payDialog == null) {
                        // The dialog keeps the order id it was built with, for later use in the
                        // voucher upload.
                        payDialog = new PayQrcodeDialog(PersonalPayTypeActivity.this, getIntent().getStringExtra("order_id"));
                    }
                    TextView btn = (TextView) v;
                    // The image is picked by button id, and the button's left compound drawable
                    // and label go to the dialog as its icon and title.
                    String imgUrl = btn.getId() == R.id.appt_btn_wechat ? payCode.wechat_img : payCode.alipay_img;
                    payDialog.showPayQrcode(btn.getCompoundDrawables()[0], btn.getText().toString(), imgUrl);
                }
                break;
            case R.id.appt_btn_phone1: // 打电话
            case R.id.appt_btn_phone2: // 打电话
                TextView tv = (TextView) v;
                // The number dialled is the button's visible text, so the layout text must hold
                // the number.
                String num = tv.getText().toString();
                PhoneUtils.openDial(this, num);
                break;
            case R.id.appt_btn_shopping_history: // 交易记录
                // The history button is bound but does nothing.
                break;
        }
    }

    @Override
    public void requestStorageSuccess() {
        // Does nothing if no QR dialog has been opened yet.
        if (payDialog != null) {
            payDialog.saveQrcode();
        }
    }

    @OnClick(R.id.appt_tv_contacts)
    public void onContacts() {
        // Before the codes load, null is passed as the number.
        String num = payCode != null ? payCode.mobile : null;
        PhoneUtils.openDial(this, num);
    }

    @Override
    public void onStateClick(StateFrameLayout sfl) {
        ((PersonalPayPresenter) presenter).loadPayCode(shopId);
    }
}
