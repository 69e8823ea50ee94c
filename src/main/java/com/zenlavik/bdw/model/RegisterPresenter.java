/*
 * Runs a sign-up chain whose steps are linked through the view: sending an SMS code, registering,
 * logging in, loading user info and, for third-party sign-ups, binding the external account.
 * register saves the account, password, type and third-party tokens in fields that later callbacks
 * read, so it must run before those callbacks fire. A register success asks the view to log in
 * with the saved credentials. A login success stores the login info, signs into the session login
 * manager, posts USER_LOGIN and asks the view to load user info. A user-info success ends the
 * chain for type 0 and otherwise asks the view to bind the third-party account.
 */
package com.zenlavik.bdw.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.presenter.BindPhonePresenter;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import app.session.Registry;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class RegisterPresenter {
    private final BindPhonePresenter view;
    private final ResponseCallback<String> sendCodeCallback = new ResponseCallback<>(new SendCodeCallback());
    private final ResponseCallback<String> registerCallback = new ResponseCallback<>(new RegisterCallback());
    private final ResponseCallback<LoginBean> loginCallback = new ResponseCallback<LoginBean>(new LoginCallback());
    private final ResponseCallback<UserInfoBean> userInfoCallback = new ResponseCallback<UserInfoBean>(new UserInfoCallback());
    private final ResponseCallback<String> bindThirdCallback = new ResponseCallback<String>(new BindThirdCallback());
    /**
     * Set by register. A value of 0 means a plain registration that ends after user info, while
     * any other value makes UserInfoCallback request a third-party bind. The default is 0, so if
     * register never ran, a user-info success is handled as a plain registration.
     */
    private int registerType;
    private String thirdType, openId, accessToken, expiresIn;
    /**
     * account and password are kept from register so that RegisterCallback can pass them to
     * view.login; password may be empty or null here.
     */
    private String account;
    private String password;

    public RegisterPresenter(BindPhonePresenter view) {
        this.view = view;
    }

    public void sendCode(long phone, String type) {
        view.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("phone", phone);
        urlMaker.addParam("type", type);
        MainApiClient apiClient = new MainApiClient(false);
        ApiService service = apiClient.getService();
        Call<ResponseBean<String>> call = service.getCode(urlMaker.buildParams());
        call.enqueue(sendCodeCallback);
    }

    public void register(int type, String account, String verify, String password, Bundle bundle) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("account", account);
        // The SMS code travels under "verify", the password under "code".
        maker.addParam("verify", verify);
        // The password is optional: TextUtils.isEmpty skips both null and "", so only a non-empty
        // password is sent under "code", while verify is always sent.
        if (!TextUtils.isEmpty(password)) {
            maker.addParam("code", password);
        }
        // The account is recorded globally before the request is sent, so it stays set even if
        // registration then fails.
        GlobalTools.getInstance().setLoginAccount(account);
        this.account = account;
        this.password = password;
        this.registerType = type;
        // These values are kept for UserInfoCallback, which passes them to view.bindThirdAccount.
        // bundle must be non-null, and a missing key stores null.
        thirdType = bundle.getString("third_type");
        openId = bundle.getString("openid");
        accessToken = bundle.getString("access_token");
        expiresIn = bundle.getString("expires_in");
        MainApiClient apiClient = new MainApiClient(false);
        ApiService service = apiClient.getService();
        Call<ResponseBean<String>> call = service.registerFirst(maker.buildParams());
        call.enqueue(registerCallback);
    }

    //获取用户信息
    public void getUserInfo3(String token) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("token", token);
        MainApiClient apiClient = new MainApiClient(false);
        ApiService service = apiClient.getService();
        Call<ResponseBean<UserInfoBean>> call = service.getUserInfo(maker.buildParams());
        call.enqueue(userInfoCallback);
    }

    public void login(String name, String password) {
        view.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        GlobalTools.getInstance().setLoginAccount(name);
        MainApiClient apiClient = new MainApiClient(false);
        ApiService service = apiClient.getService();
        // The name and password go to the service as separate arguments beside the maker's params;
        // nothing is added to the maker itself.
        Call<ResponseBean<LoginBean>> call = service.toLogin(urlMaker.buildParams(), name, password);
        call.enqueue(loginCallback);
    }

    //绑定第三方账号
    public void bindThirdAccount2(String token, String third_type, String openid, String access_token, String expires_in) {
        view.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("token", token);
        // The third-party platform value is sent under the key "type", not "third_type".
        urlMaker.addParam("type", third_type);
        urlMaker.addParam("openid", openid);
        urlMaker.addParam("access_token", access_token);
        urlMaker.addParam("expires_in", expires_in);
        MainApiClient apiClient = new MainApiClient(false);
        ApiService service = apiClient.getService();
        Call<ResponseBean<String>> call = service.bindThirdAccount(urlMaker.buildParams());
        call.enqueue(bindThirdCallback);
    }

    private final class LoginCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleLogin(call, mCallBack, (LoginBean) body, message);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi登录", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
            // Login failure reports 0 to onThirdPartyResult, the same value UserInfoCallback uses,
            // while a bind failure reports 1.
            view.onThirdPartyResult(0);
        }

        public void handleLogin(Call<ResponseBean<LoginBean>> call,
                                ResponseCallback<LoginBean> mCallBack, final LoginBean body,
                                String Message) {
            // Loading stays shown on success because the chain continues into loadUserInfo; a null
            // body stops the chain without calling the view at all.
            if (body != null) {
                GlobalTools.getInstance().setLoginInfo(body);
                // This runs after setLoginInfo, and takes the token, user id and chat password
                // from BaseApp rather than from body; the last argument is null.
                Registry.loginManager.loginWithCredentials(BaseApp.getToken(), BaseApp.getUserId(), BaseApp.getChatPassword(),null);
                EventBus.getDefault().post(EventAction.USER_LOGIN);
                // The token from the login reply is handed to the view for the next step, loading
                // user info.
                view.loadUserInfo(body.token);
            }
        }
    }

    private  final class RegisterCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleRegisterSuccess(call, mCallBack, (String) body, message);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi注册", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }

        public void handleRegisterSuccess(Call<ResponseBean<String>> call,
                                          ResponseCallback<String> mCallBack, String body,
                                          String Message) {
            view.hideLoading();
            // Logs in with the saved account and password.
            view.login(account, password);
        }
    }


    private final class SendCodeCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleSendCodeSuccess(call, mCallBack, (String) body, message);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi发送验证码", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }

        public void handleSendCodeSuccess(Call<ResponseBean<String>> call,
                                          ResponseCallback<String> mCallBack, String body,
                                          String Message) {
            view.hideLoading();
            view.onCodeSent();
            GlobalTools.getInstance().getShortToastByString("发送成功");
        }
    }

    private final class BindThirdCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleBindSuccess(call, mCallBack, (String) body, message);
        }

        @Override
        public void onComplete() {
            // hideLoading is called here and again in each handler below.
            view.hideLoading();
        }

        /**
         * Unlike the other callbacks, this one shows no toast on failure. The view learns of it
         * only through onThirdPartyResult(1).
         */
        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi绑定第三方账号", "code= " + code + " message= " + message);
            view.onThirdPartyResult(1);
        }

        public void handleBindSuccess(Call<ResponseBean<String>> call,
                                      ResponseCallback<String> mCallBack, String body,
                                      String Message) {
            view.hideLoading();
            GlobalTools.getInstance().getShortToastByString("绑定成功，请填写认证信息");
            // Bind success ends the chain through onStepSucceeded, the same call a type 0
            // registration ends with.
            view.onStepSucceeded();
        }
    }

    private final class UserInfoCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleUserInfo(call, mCallBack, (UserInfoBean) body, message);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi获取用户信息", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
            view.onThirdPartyResult(0);
        }

        public void handleUserInfo(Call<ResponseBean<UserInfoBean>> call,
                                   ResponseCallback<UserInfoBean> mCallBack, final UserInfoBean body,
                                   String Message) {
            // A null body is skipped without hiding loading or notifying the view.
            if (body != null) {
                view.hideLoading();
                // User info is stored before the branch, so both outcomes run with it already
                // saved.
                GlobalTools.getInstance().setUserInfo(body);
                if (registerType == 0) {
                    GlobalTools.getInstance().getShortToastByString("注册成功，请填写认证信息");
                    view.onStepSucceeded();
                } else {
                    // The token is read from BaseApp, and the other four values are the ones
                    // register saved from its bundle.
                    view.bindThirdAccount(BaseApp.getToken(), thirdType, openId, accessToken, expiresIn);
                }
            }
        }
    }
}
