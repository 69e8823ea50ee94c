/*
 * Runs the forgot-password screen in two steps. sendCode asks the server to send a verification
 * code to a phone number, and resetPassword submits the account together with that code. Both
 * enqueue an async request whose reply goes to one of two reused callbacks. Neither handler
 * overrides onComplete, so every onSucceed and onFailed hides loading itself before it notifies
 * the view or shows a toast. Apart from these two callbacks, the only state is the view.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.presenter.PhoneBindPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import retrofit2.Call;

public class ForgetPwdPresenter {

    private final PhoneBindPresenter view;
    private final ResponseCallback<String> codeCallback = new ResponseCallback<>(new SendCodeCallback());
    private final ResponseCallback<String> resetCallback = new ResponseCallback<>(new ResetPwdCallback());

    public ForgetPwdPresenter(PhoneBindPresenter view) {
        this.view = view;
    }

    /**
     * The phone is a long, so any leading zero is lost before it is sent; type is passed through
     * unchanged.
     */
    public void sendCode(long phone, String type) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("phone", phone);
        maker.addParam("type", type);
        new MainApiClient(false).getService().getCode(maker.buildParams()).enqueue(codeCallback);
    }

    /**
     * The account and code are sent as "account" and "verify", and the reply is handled by
     * ResetPwdCallback.
     */
    public void resetPassword(String account, String verifyCode) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("account", account);
        maker.addParam("verify", verifyCode);
        new MainApiClient(false).getService().forgetPwd(maker.buildParams()).enqueue(resetCallback);
    }

    private final class SendCodeCallback extends BaseResponseCallback<String> {

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String bean, String msg) {
            view.hideLoading();
            // The view is told the code was sent only after loading is hidden; a fixed success
            // toast follows.
            view.onCodeSent();
            GlobalTools.getInstance().getShortToastByString("发送成功");
        }

        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("appdemo", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

    private final class ResetPwdCallback extends BaseResponseCallback<String> {

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String bean, String msg) {
            // Loading is hidden and the fixed toast is shown before onPasswordReset, so the toast
            // still appears if the view closes the screen.
            view.hideLoading();
            GlobalTools.getInstance().getShortToastByString("密码重置成功");
            view.onPasswordReset();
        }

        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String message) {
            view.hideLoading();
            // Unlike the other handlers, this log call passes a single argument instead of a tag
            // and a message.
            GlobalTools.getInstance().logD("code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }
}
