/*
 * Collects a bank card number, ID number, holder name, phone number and SMS code, and submits them
 * to bind a card. Typing the card number sends a bank lookup, and its reply fills bankData and the
 * bank-name label. The latest lookup is tracked in bankCall so that replies to older lookups are
 * dropped. The code button starts a 60-second countdown and requests a code for the phone.
 * Submitting checks each field in turn, then sends the form with details taken from bankData, and
 * on success opens BindSuccessActivity.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.BankDataBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.TimeCountUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

/**
 * desc: 添加银行卡页面
 */
public class BankAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bank details from the last accepted lookup. It is null before any reply, after a failed
     * lookup and while the card number has 14 or fewer characters; submitBank sends nothing while
     * it is null.
     */
    BankDataBean bankData;

    /** The lookup for the current card number; replies from any other call are ignored. */
    private Call<ResponseBean<BankDataBean>> bankCall;

    @BindView(R.id.edt_cardId)
    EditText edtCardId;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.edt_idCard)
    EditText edtIdCard;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_verify)
    EditText edtVerify;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_getVerify)
    Button btnGetVerify;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_bank_add;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "添加银行卡");
        btnNext.setOnClickListener(this);
        btnGetVerify.setOnClickListener(this);
        // Only the next button starts selected; the code button's selected look follows the phone
        // length below.
        btnNext.setSelected(true);
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selected state only changes the button's look, because setSelected does not
                // disable it, so a click still sends a code request for a phone of any length.
                // Example: 10 digits leaves it unselected, 11 selects it, and a 12th clears it
                // again.
                if (s.length() == 11) {
                    btnGetVerify.setSelected(true);
                } else {
                    btnGetVerify.setSelected(false);
                }
            }
        });
        edtCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup is sent on every edit once the number is longer than 14 characters.
                // Typing a 19-digit number sends 5 requests, at lengths 15 to 19; each one cancels
                // the previous, and only the latest reply updates bankData and the shown name.
                if (bankCall != null) {
                    bankCall.cancel();
                    // Setting null also covers the short-number branch: with no current call, any
                    // late reply fails the identity check in BankInfoCallback.
                    bankCall = null;
                }
                if (s.length() > 14) {
                    ApiService service = new MainApiClient(false).getService();
                    bankCall = service.getBankData(BaseApp.getToken(), s.toString());
                    bankCall.enqueue(bankInfoCallback);
                } else {
                    // Dropping to 14 characters or fewer clears the label and bankData at once, so
                    // submitBank's bank-name check fails until a new lookup succeeds.
                    tvCardName.setText("");
                    bankData = null;
                }
            }
        });
    }

    /**
     * One wrapper instance is reused for every code request across clicks.
     */
    private ResponseCallback<String> sendCodeCallback = new ResponseCallback<>(new SendCodeCallback());

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                submitBank();
                break;
            case R.id.btn_getVerify:
                // Request parameters are the phone text exactly as typed plus the fixed type
                // bindBank.
                RequestUrlMaker maker = new RequestUrlMaker();
                maker.addParam("phone",edtPhoneNumber.getText().toString());
                maker.addParam("type", "bindBank");

                // The countdown is started before the request is queued, so it runs for 60000 ms
                // in 1000 ms ticks even when sending fails; it is handed btnGetVerify.
                TimeCountUtils countUtils = new TimeCountUtils(v.getContext(), 60000L, 1000L, btnGetVerify);
                countUtils.start();

                ApiService service = new MainApiClient(false).getService();
                service.getCode(maker.buildParams())
                        .enqueue(sendCodeCallback);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast, so only one
     * message appears per tap. Fields are checked only for emptiness, not format. cardName is the
     * looked-up bank name in tvCardName, so it stays empty until a lookup succeeds.
     */
    private void submitBank() {
        String cardId = edtCardId.getText().toString();
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.showToast("银行卡号不能为空");
            return;
        }

        String cardName = tvCardName.getText().toString();
        if (TextUtils.isEmpty(cardName)) {
            ToastUtils.showToast("所属银行不能为空");
            return;
        }

        String idCard = edtIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast("身份证号码不能为空");
            return;
        }

        String name = edtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("持卡人姓名不能为空");
            return;
        }

        String phone = edtPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码不能为空");
            return;
        }

        String verify = edtVerify.getText().toString();
        if (TextUtils.isEmpty(verify)) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }

        // If every field is filled but bankData is null, no request is made and no message is
        // shown.
        if (bankData != null) {
            ApiService service = new MainApiClient(false).getService();
            // Bank name, logo, card type and area come from the lookup result. The other values
            // come from the inputs, plus the session token and user id from BaseApp.
            service.addbank(
                    BaseApp.getToken(),
                    verify,
                    BaseApp.getUserId(),
                    bankData.getBank_name(),
                    cardId,
                    idCard,
                    phone,
                    name,
                    bankData.getBank_logo(),
                    bankData.getCard_type(),
                    cardName,
                    bankData.getArea()
            ).enqueue(addBankCallback);
        }
    }

    /**
     * On success it opens the confirmation screen without finishing this one; on failure it shows
     * the server message.
     */
    private class AddBankCallback extends BaseResponseCallback<Object> {
        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object o, String msg) {
            BindSuccessActivity.start(BankAddActivity.this);
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String msg) {
            ToastUtils.showToast(msg);
        }
    }

    private ResponseCallback<Object> addBankCallback = new ResponseCallback<>(new AddBankCallback());

    /**
     * Created with the activity and reused for every lookup; the identity check against bankCall
     * is what tells the current reply from stale ones.
     */
    private ResponseCallback<BankDataBean> bankInfoCallback = new ResponseCallback<>(new BankInfoCallback());

    /**
     * Stores the found bank and shows its name. A failure shows a toast and clears bankData and
     * the name.
     */
    private class BankInfoCallback extends BaseResponseCallback<BankDataBean> {

        @Override
        public void onSucceed(Call<ResponseBean<BankDataBean>> call, ResponseCallback<BankDataBean> callback, BankDataBean data, String msg) {
            // Replies from a cancelled or superseded call are discarded, so a slow reply for an
            // older number cannot overwrite a newer one.
            if (call != bankCall) {
                return;
            }
            onBankInfo(call, callback, data, msg);
        }

        public void onBankInfo(Call<ResponseBean<BankDataBean>> call, ResponseCallback<BankDataBean> callback, BankDataBean data, String msg) {
            bankData = data;
            // Assumes data is non-null on success; its bank name fills the label that submitBank
            // later reads as cardName.
            tvCardName.setText(bankData.getBank_name());
        }

        @Override
        public void onFailed(Call<ResponseBean<BankDataBean>> call, ResponseCallback<BankDataBean> callback, int code, String msg) {
            if (call != bankCall) {
                return;
            }
            bankData = null;
            tvCardName.setText("");
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Reports the outcome of a code request; neither branch touches the countdown, which keeps
     * running after a failure.
     */
    private final class SendCodeCallback extends BaseResponseCallback<String> {

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String data, String msg) {
            onSendCode(call, callback, data, msg);
        }

        public void onSendCode(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String data, String msg) {
            GlobalTools.getInstance().getShortToastByString("发送成功");

        }

        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String msg) {
            dismissLoading();
            // On failure it logs the code and message, then shows the message as a short toast.
            GlobalTools.getInstance().logD("demo获取验证码", "code= " + code + " message= " + msg);
            GlobalTools.getInstance().getShortToastByString(msg);
        }
    }

    /**
     * Opens this screen with no extras; all input comes from the user.
     */
    public static void start2(Context context) {
        Intent starter = new Intent(context, BankAddActivity.class);
        context.startActivity(starter);
    }
}
