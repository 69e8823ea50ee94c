/*
 * Runs the login flows for password, SMS code and third-party account, and also sends codes and
 * fetches the user profile. After a successful login the handler saves the login info through
 * GlobalTools and logs into ImHelper and Registry.loginManager. It then posts USER_LOGIN on
 * EventBus and asks the view to fetch the user info with the new token. fetchUserInfo here stores
 * the profile and calls onLoginCompleted. Login success handlers never hide loading; the failure
 * handlers and UserInfoCallback.onComplete do. The third-party arguments are kept in fields so a
 * failed third-party login can return them to the view.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.presenter.ThirdLoginPresenter2;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.LogUtils;

import app.session.Registry;
import im.ImHelper;
import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class LoginPresenter {

    /**
     * Each wrapper is built once and reused for every request of its kind.
     */
    private final ResponseCallback<String> codeCallback = new ResponseCallback<>(new SendCodeCallback());
    private final ResponseCallback<LoginBean> pwdLoginCallback = new ResponseCallback<>(new PwdLoginCallback());
    private final ResponseCallback<LoginBean> smsLoginCallback = new ResponseCallback<>(new SmsLoginCallback());
    private final ResponseCallback<LoginBean> thirdLoginCallback = new ResponseCallback<>(new ThirdLoginCallback());
    private final ThirdLoginPresenter2 view;
    private final ResponseCallback<UserInfoBean> userInfoCallback = new ResponseCallback<>(new UserInfoCallback());
    //用于第三方登录失败的回调绑定传入
    private String openid;
    private String accessToken;
    private String expiresIn;
    private String thirdType;

    public LoginPresenter(ThirdLoginPresenter2 view) {
        this.view = view;
    }

    /**
     * The account is stored in GlobalTools before the request, so it stays set even when login
     * fails. The account and password go as separate arguments, not through the maker.
     */
    public void loginByPwd(String account, String password) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        GlobalTools.getInstance().setLoginAccount(account);
        new MainApiClient(false).getService().toLogin(maker.buildParams(), account, password).enqueue(pwdLoginCallback);
    }

    public void loginBySms(String account, String code) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        GlobalTools.getInstance().setLoginAccount(account);
        new MainApiClient(false).getService().loginSms(maker.buildParams(), account, code).enqueue(smsLoginCallback);
    }

    public void loginByThird(String thirdType, String openid, String accessToken, String expiresIn) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        // The values are stored before enqueueing so the failure handler can return them.
        this.openid = openid;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.thirdType = thirdType;
        new MainApiClient(false).getService().loginThird(maker.buildParams(), thirdType, openid, accessToken, expiresIn).enqueue(thirdLoginCallback);
    }

    /**
     * The token is sent as "token"; loading is hidden in UserInfoCallback.onComplete whatever the
     * outcome.
     */
    public void fetchUserInfo(String token) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("token", token);
        new MainApiClient(false).getService().getUserInfo(maker.buildParams()).enqueue(userInfoCallback);
    }

    /**
     * The phone is sent as a long, so any leading zero is lost; the reply goes to
     * SendCodeCallback.
     */
    public void sendCode(long phone, String type) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("phone", phone);
        maker.addParam("type", type);
        new MainApiClient(false).getService().getCode(maker.buildParams()).enqueue(codeCallback);
    }

    private final class SendCodeCallback extends BaseResponseCallback<String> {
        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String bean, String msg) {
            view.hideLoading();
            view.onCodeSent();
            GlobalTools.getInstance().getShortToastByString("发送成功");
        }

        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("appdemo获取验证码", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

    private final class PwdLoginCallback extends BaseResponseCallback<LoginBean> {

        @Override
        public void onSucceed(Call<ResponseBean<LoginBean>> call, ResponseCallback<LoginBean> callback, LoginBean bean, String msg) {
            if (bean != null) {
                GlobalTools.getInstance().getShortToastByString("登录成功");
                // The login info is saved first, because the Registry login below reads the token,
                // user id and chat password from BaseApp rather than from the bean.
                GlobalTools.getInstance().setLoginInfo(bean);

                // The IM login takes the id and signature straight from the reply.
                ImHelper.instance.login(bean.getUser_id(), bean.getUser_sig());
                LogUtils.i("TAG", "userSig----" + BaseApp.getUserSig());
                Registry.loginManager.loginWithCredentials(BaseApp.getToken(), BaseApp.getUserId(), BaseApp.getChatPassword(), null);
                // USER_LOGIN is posted before the profile request, so subscribers hear about the
                // login before any profile is stored.
                EventBus.getDefault().post(EventAction.USER_LOGIN);

                // If the bean is null, nothing here runs and loading is not hidden by this
                // handler.
                view.fetchUserInfo(bean.token);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<LoginBean>> call, ResponseCallback<LoginBean> callback, int code, String message) {
            GlobalTools.getInstance().logD("appdemo", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
            // Failure logs, toasts the server message and hides loading; no state is changed.
            view.hideLoading();
        }
    }

    private final class SmsLoginCallback extends BaseResponseCallback<LoginBean> {
        @Override
        public void onSucceed(Call<ResponseBean<LoginBean>> call, ResponseCallback<LoginBean> callback, LoginBean bean, String msg) {
            // Same steps as password login, without the userSig log line.
            if (bean != null) {
                GlobalTools.getInstance().getShortToastByString("登录成功");
                GlobalTools.getInstance().setLoginInfo(bean);

                ImHelper.instance.login(bean.getUser_id(), bean.getUser_sig());
                Registry.loginManager.loginWithCredentials(BaseApp.getToken(), BaseApp.getUserId(), BaseApp.getChatPassword(), null);
                EventBus.getDefault().post(EventAction.USER_LOGIN);

                view.fetchUserInfo(bean.token);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<LoginBean>> call, ResponseCallback<LoginBean> callback, int code, String message) {
            GlobalTools.getInstance().logD("appdemo", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
            view.hideLoading();
        }
    }

    private final class ThirdLoginCallback extends BaseResponseCallback<LoginBean> {
        @Override
        public void onSucceed(Call<ResponseBean<LoginBean>> call, ResponseCallback<LoginBean> callback, LoginBean bean, String msg) {
            if (bean != null) {
                GlobalTools.getInstance().getShortToastByString("登录成功");
                GlobalTools.getInstance().setLoginInfo(bean);

                ImHelper.instance.login(bean.getUser_id(), bean.getUser_sig());
                Registry.loginManager.loginWithCredentials(BaseApp.getToken(), BaseApp.getUserId(), BaseApp.getChatPassword(), null);
                EventBus.getDefault().post(EventAction.USER_LOGIN);

                view.fetchUserInfo(bean.token);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<LoginBean>> call, ResponseCallback<LoginBean> callback, int state, String message) {
            // Here the server code arrives as state; every failure is logged, but none shows a
            // toast.
            GlobalTools.getInstance().logD("appdemo第三方登录", "code= " + state + " message= " + message);

            view.hideLoading();
            // -11: hand the third-party account data back to the view
            if (state == -11) {
                // The values come from the latest loginByThird call; any other state only hides
                // loading.
                view.showRegisterResult(thirdType, openid, accessToken, expiresIn);
            }
        }
    }


    private final class UserInfoCallback extends BaseResponseCallback<UserInfoBean> {
        @Override
        public void onComplete() {
            // Loading, kept on through the login success, is hidden here whether the profile fetch
            // succeeds or fails.
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<UserInfoBean>> call, ResponseCallback<UserInfoBean> callback, UserInfoBean bean, String msg) {
            if (bean != null) {
                // The profile is stored before onLoginCompleted; a null bean triggers neither.
                GlobalTools.getInstance().setUserInfo(bean);
                view.onLoginCompleted();
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<UserInfoBean>> call, ResponseCallback<UserInfoBean> callback, int code, String message) {
            GlobalTools.getInstance().logD("appdemo获取用户资料", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }
}
