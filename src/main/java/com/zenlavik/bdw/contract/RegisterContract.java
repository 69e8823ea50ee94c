/*
 * MVP contract for registration and login: the view receives a platform, openid, access token and
 * expiry, plus code-sent and login-completed notices.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public class RegisterContract {
    public interface RegisterPresenter extends RegisterView {
    }

    public interface RegisterView  extends LoadingView{
        void showRegisterResult(String platform, String openid, String accessToken, String expiresIn);
        void onCodeSent();
        void onLoginCompleted();
    }
}
