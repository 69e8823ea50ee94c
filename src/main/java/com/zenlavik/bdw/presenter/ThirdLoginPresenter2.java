/*
 * Handles login for a register view by password, by SMS code, or through QQ, WeChat or Sina Weibo
 * via ShareSDK, forwarding each to the LoginPresenter model. Third-party login runs as a chain
 * over shared fields. authorize picks the platform and thirdType, onComplete copies the token,
 * user id and expiry from the platform's database, and loginRunnable then sends all four values to
 * loginByThird. bindInputWatchers ties button selection to either the code form or the password
 * form.
 */
package com.zenlavik.bdw.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.contract.RegisterContract;
import com.zenlavik.bdw.model.LoginPresenter;
import com.zenlavik.bdw.tools.ConastString;

import java.util.HashMap;

public class ThirdLoginPresenter2 extends BasePresenter<LoginPresenter, RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {


    public ThirdLoginPresenter2(RegisterContract.RegisterView view) {
        super(view);
    }

    @Override
    protected LoginPresenter createModel() {
        return new LoginPresenter(this);
    }

    public void loginWithAccount(String phone, String pwd) {
        model.loginByPwd(phone, pwd);
    }

    public void loginWithCode(String phone, String code) {
        model.loginBySms(phone, code);
    }

    public void fetchUserInfo(String token) {
        model.fetchUserInfo(token);
    }

    public void sendCode(long phone, String type) {
        model.sendCode(phone, type);
    }

    @Override
    public void onLoginCompleted() {
        if(!isViewDetached()) {
            view.onLoginCompleted();
        }
    }

    @Override
    public void onCodeSent() {
        view.onCodeSent();
    }

    @Override
    public void showRegisterResult(String platformName, String openid, String accessToken, String expiresIn) {
        view.showRegisterResult(platformName, openid, accessToken, expiresIn);
    }

    /**
     * type 0 wires etMobile and etCode to tvLoginRegister, and type 1 wires etPhone and etPassword
     * to tvCode and tvSubmit. Any other type attaches nothing. Only the views of the chosen branch
     * are dereferenced, so the other group may be null.
     */
    public void bindInputWatchers(int type, final EditText etMobile, final EditText etCode, final TextView tvLoginRegister,
                                  final EditText etPhone, final EditText etPassword,
                                  final TextView tvCode, final TextView tvSubmit) {
        if (type == 0) {
            etMobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (etMobile.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0) {
                        tvLoginRegister.setSelected(true);//选中
                    } else {
                        tvLoginRegister.setSelected(false);//未选中
                    }
                }
            });

            etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (etMobile.getText().toString().trim().length() == 11 && etCode.getText().toString().trim().length() > 0) {
                        tvLoginRegister.setSelected(true);//选中
                    } else {
                        tvLoginRegister.setSelected(false);//未选中
                    }
                }
            });
        } else if (type == 1) {
            etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // tvCode needs only an 11-character trimmed phone, while tvSubmit also needs a
                    // non-empty password. For example, "12345678901" with an empty password
                    // selects tvCode only.
                    if (etPhone.getText().toString().trim().length() == 11) {
                        tvCode.setSelected(true);//选中
                    } else {
                        tvCode.setSelected(false);//未选中
                    }

                    if (etPhone.getText().toString().trim().length() == 11 && etPassword.getText().toString().trim().length() > 0) {
                        tvSubmit.setSelected(true);//选中
                    } else {
                        tvSubmit.setSelected(false);//未选中
                    }
                }
            });

            etPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // The phone is re-checked here, so that typing a password alone cannot select
                    // submit.
                    if (etPhone.getText().toString().trim().length() == 11 && etPassword.getText().toString().trim().length() > 0) {
                        tvSubmit.setSelected(true);//选中
                    } else {
                        tvSubmit.setSelected(false);//未选中
                    }
                }
            });
        }
    }

    /**
     * These fields carry one third-party login across callbacks. authorize sets platform and
     * thirdType, and onComplete sets userId, token and expiresIn. A second authorize call before
     * the first completes overwrites platform and thirdType.
     */
    private Platform platform;
    private String userId;
    private String token;
    private String expiresIn;
    private String thirdType;

    public void authorize(int type) {
        view.showLoading();
        // A type other than 0, 1 or 2 leaves platform and thirdType as the previous call set them.
        // On a first call with such a type, platform is still null, and setPlatformActionListener
        // throws NullPointerException.
        if (type == 0) {
            platform = ShareSDK.getPlatform(QQ.NAME);
            thirdType = ConastString.TYPE_THIRD_QQ;
        } else if (type == 1) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
            thirdType = ConastString.TYPE_THIRD_WECHAT;
        } else if (type == 2) {
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            thirdType = ConastString.TYPE_THIRD_WEIBO;
        }
        platform.setPlatformActionListener(platformListener);
        // showUser(null) asks for the current user's own profile, which goes through the
        // platform's authorization. The outcome arrives at platformListener.
        platform.showUser(null);
    }

    /**
     * Inside these callbacks, the parameter platform shadows the field, so getDb() reads from the
     * platform that reported the result.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> tr) {
            view.hideLoading();
            tools.logD("bendiThird", "onComplete: " + platform.getName());
            token = platform.getDb().getToken();
            userId = platform.getDb().getUserId();
            // Concatenating with "" turns the expiry value into its decimal text; for example,
            // 7200 becomes "7200".
            expiresIn = platform.getDb().getExpiresIn() + "";
            // The new thread only posts loginRunnable to a Handler on the main Looper.
            // loginByThird therefore runs on the main thread, whatever thread delivered
            // onComplete.
            new Thread() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(loginRunnable);
                }
            }.start();
        }

        @Override
        public void onError(Platform platform, int i, Throwable t) {
            view.hideLoading();
            t.printStackTrace();
            tools.logD("bendiThird", "onError:" + i);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            view.hideLoading();
            tools.logD("bendiThird", "onCancel:" + i);
        }
    };
    /**
     * Declared after platformListener, but it is only read when onComplete runs, and construction
     * has assigned it by then.
     */
    private final Runnable loginRunnable = new Runnable() {
        @Override
        public void run() {
            model.loginByThird(thirdType, userId, token, expiresIn);
        }
    };
}
