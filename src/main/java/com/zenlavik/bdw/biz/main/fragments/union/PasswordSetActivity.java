/*
 * Sets the payment password. The user types a phone number, asks for a verification code, then
 * enters the new password twice. The get-code button and the done button share onClick, and each
 * network call has its own callback held in a field. A valid form sends the token, user id, phone,
 * code and both passwords to resetPayPassword; success toasts the server message and closes the
 * screen.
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

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.TimeCountUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class PasswordSetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_getVerify)
    Button btnGetVerify;
    @BindView(R.id.edt_psw)
    EditText edtPsw;
    @BindView(R.id.edt_psw2)
    EditText edtPsw2;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.edt_phoneNumber)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_verify)
    EditText edtVerify;

    /**
     * Each wrapper is created once with the activity and reused for every request of its kind.
     */
    private ResponseCallback<String> sendCodeCallback
            = new ResponseCallback<>(new SendCodeCallback());
    private ResponseCallback<Object> resetCallback
            = new ResponseCallback<>(new ResetPasswordCallback());

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_password_set;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "设置支付密码");
        // Done is drawn as selected from the start, unlike the get-code button, whose state
        // follows the phone field.
        btnDone.setSelected(true);
        btnDone.setOnClickListener(this);
        btnGetVerify.setOnClickListener(this);

        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked: exactly 11 characters selects the button, while 10
                // or 12 deselect it.
                if (s.length() == 11) {
                    btnGetVerify.setSelected(true);
                } else {
                    btnGetVerify.setSelected(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This path checks neither the phone length nor the button's selected state, so the
            // typed text is sent as it is.
            case R.id.btn_getVerify:
                RequestUrlMaker builder = new RequestUrlMaker();
                builder.addParam("phone", edtPhoneNumber.getText().toString());
                builder.addParam("type", "payPassword");
                // The countdown on btnGetVerify spans 60000 ms in 1000 ms steps and starts before
                // the request, so it runs even if sending the code fails.
                new TimeCountUtils(v.getContext(), 60000, 1000, btnGetVerify).start();
                ApiService apiService = new MainApiClient(false).getService();
                apiService.getCode(builder.buildParams()).enqueue(sendCodeCallback);
                break;
            case R.id.btn_done:
                showLoading();
                break;
        }
    }

    private void showLoading() {
        // Checks run in order and only the first failing one is shown: password empty or shorter
        // than 6, confirmation empty or shorter than 6, the two differ, phone shorter than 11,
        // trimmed phone not exactly 11. For example, "12345" in the first field stops at the
        // second message.
        if (TextUtils.isEmpty(edtPsw.getText().toString())) {
            ToastUtils.showToast("支付密码不能为空");
        } else if (edtPsw.getText().length() < 6) {
            ToastUtils.showToast("支付密码不能少于6位数");
        } else if (TextUtils.isEmpty(edtPsw2.getText().toString())) {
            ToastUtils.showToast("确认密码不能为空");
        } else if (edtPsw2.getText().length() < 6) {
            ToastUtils.showToast("确认密码不能少于6位数");

        } else if (!TextUtils.equals(edtPsw.getText().toString(), edtPsw2.getText().toString())) {
            ToastUtils.showToast("两次输入的密码不一致");
        } else if (edtPhoneNumber.getText().length() < 11) {
            ToastUtils.showToast("手机号码不能为空");
        } else if (edtPhoneNumber.getText().toString().trim().length() != 11) {
            ToastUtils.showToast("手机号码格式错误");
        } else {
            // The verification code field is not checked, so an empty code is sent and left to the
            // server.
            ApiService apiService = new MainApiClient(false).getService();
            apiService.resetPayPassword(BaseApp.getToken(), BaseApp.getUserId(),
                    edtPhoneNumber.getText().toString(), edtVerify.getText().toString(),
                    edtPsw.getText().toString(), edtPsw2.getText().toString()).enqueue(resetCallback);
        }
    }

    private final class ResetPasswordCallback extends BaseResponseCallback<Object> {

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
            // The message comes from the server response and is shown before the screen closes.
            ToastUtils.showToast(message);
            finish();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String message) {
            dismissLoading();
            // Failures are logged with their code and message, then shown as a short toast.
            GlobalTools.getInstance().logD("demo获取验证码", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }


    }

    private final class SendCodeCallback extends BaseResponseCallback<String> {
        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String data, String message) {
            // On success only a fixed toast is shown; the returned data is not used.
            GlobalTools.getInstance().getShortToastByString("发送成功");
        }

        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String message) {
            dismissLoading();
            GlobalTools.getInstance().logD("demo获取验证码", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }

    }

    /**
     * No extras are needed; all input comes from the form.
     */
    public static void start3(Context context) {
        Intent intent = new Intent(context, PasswordSetActivity.class);
        context.startActivity(intent);
    }
}
