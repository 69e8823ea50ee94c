/*
 * Shows the screen after registration data is submitted and lets the user pay. onInitViews reads
 * the chosen plan name and price from the launching Intent and writes them into the explanation
 * text. Tapping the WeChat payment row starts a two-step chain: pay3 creates an order,
 * OrderCallback reads order_id from the reply, and wechatPay3 requests payment for that order
 * through a callback built with this activity. onStringCodeEvent reacts to the codes
 * wechat_pay_succeed and wechat_pay_failed.
 */
package com.zenlavik.bdw.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.api.WechatPayCallback;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.VipBean;
import com.zenlavik.bdw.bean.pay.WechatDto;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class RegisterSucceedActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,ResponseCallback.OnResponseListener {


    @BindView(R.id.layout_sure)
    TextView layoutSure;
    @BindView(R.id.text_Explain)
    TextView textExplain;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    @BindView(R.id.WeChat_payment)
    RelativeLayout WeChatpayment;
    @BindView(R.id.Customer_payment)
    RelativeLayout Customerpayment;
    /**
     * Both values come from Intent extras and are null if the launcher omits them. A null types is
     * printed as the text null by the concatenation, and a null price is passed on to the order
     * request.
     */
    private String types;
    private String price;


    /**
     * Each callback is created once per activity and reused for every request.
     */
    private final ResponseCallback<Object> payCallback = new ResponseCallback<>(new OrderCallback());
    private final ResponseCallback<WechatDto> wechatPayCallback = new ResponseCallback<>(new WechatPayCallback(this));

    /**
     * These fixed values feed pay3: payType is sent as the pay type, and payDays is passed as
     * pay3's type argument.
     */
    private int payType = 3;
    private int payDays = 365;
    @Override
    protected int getLayoutId2() {
        return R.layout.bendi_register_succeed;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar,R.string.main_join_succeed, false);

        types = getIntent().getStringExtra("types");
        price= getIntent().getStringExtra("price");

        textExplain.setText("您的申请资料已提交成功，"+"你选择的 "+types+" 将在你支付审核后生效，支付方式如下："  );

    }

    @Override
    @OnClick({R.id.WeChat_payment, R.id.layout_sure,R.id.text_Customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.WeChat_payment:
                //微信支付
                pay3(price,payDays);

                break;

            case R.id.layout_sure://返回首页
               finish();
                break;
            case R.id.text_Customer:
                DetailsActivity.start(this,1166,4);
                break;

            default:
        }
    }

    /**
     * Each call builds a new client and sends the stored token and user id. The reply goes to
     * OrderCallback.
     */
    private void pay3(String money,int type) {
        new MainApiClient(false).getService()
                .pay(BaseApp.getToken(), BaseApp.getUserId(),payType, money, type)
                .enqueue(payCallback);
    }
    private final class OrderCallback extends BaseResponseCallback<Object> {
        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object object, String message) {
            // The reply object is parsed from its toString form. When order_id is absent,
            // optString returns a default instead of throwing, and wechatPay3 is still called. A
            // parse failure is only printed, so no payment request follows.
            try {
                JSONObject jsonObject = new JSONObject(object.toString());
                String orderId = jsonObject.optString("order_id");
                wechatPay3(1, orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * An order failure is ignored, so the screen stays unchanged.
         */
        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String message) {
        }
    }

    /**
     * The only caller passes channel 1.
     */
    private void wechatPay3(int channel, String orderId) {
        new MainApiClient(false).getService()
                .wechatPay(orderId, channel, BaseApp.getToken())
                .enqueue(wechatPayCallback);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

    }

    /**
     * Casts the result to VipBean and forwards it to onVipSucceed, whose body is empty.
     */
    @Override
    public void onSucceed(Call call, ResponseCallback callback, Object object, String message) {
        onVipSucceed(call,callback,((VipBean)object),message);
    }

    @Override
    public void onEmpty(Call call, ResponseCallback callback, int code, String message) {

    }

    public void onVipSucceed(Call<ResponseBean<VipBean>> call, ResponseCallback<VipBean> callback, VipBean object, String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(Call call, ResponseCallback callback, int code, String message) {

    }

    /**
     * On success the payment rows are hidden and the confirm button is relabeled, leaving only the
     * way back. On failure a toast is shown and the rows stay visible for another attempt.
     */
    @Override
    public void onStringCodeEvent(String code) {
        if (TextUtils.equals(code, "wechat_pay_succeed")) {
            ToastUtils.showToast("支付成功");

            textExplain.setText("您的申请资料已提交成功,已支付成功，等待后台管理员审核通过。");
            WeChatpayment.setVisibility(View.GONE);
            Customerpayment.setVisibility(View.GONE);
            layoutSure.setText("返回首页");
        } else if (TextUtils.equals(code, "wechat_pay_failed")) {
            ToastUtils.showToast("支付失败");
        }
    }

}
