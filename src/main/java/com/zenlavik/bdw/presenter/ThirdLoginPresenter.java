/*
 * Links a QQ, WeChat or Weibo account to the logged-in user through ShareSDK authorization, and
 * loads or unbinds links through a ThirdAccountPresenter model. authorizePlatform records the
 * chosen platform, shows loading and starts authorization; platformListener stores the returned
 * token, user id and expiry, then posts loginRunnable to the main thread, which calls bindAccount
 * with the app token and those values. showThirdInfo and onBindResult forward to the view only
 * while it is attached.
 */
package com.zenlavik.bdw.presenter;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.ThirdInfoBean;
import com.zenlavik.bdw.contract.ThirdInfoContract;
import com.zenlavik.bdw.model.ThirdAccountPresenter;
import com.zenlavik.bdw.tools.ConastString;

import java.util.HashMap;

public class ThirdLoginPresenter extends BasePresenter implements ThirdInfoContract.ThirdInfoPresenter {
    /**
     * These three are filled by platformListener and read later by loginRunnable, so they hold the
     * most recent authorization's values.
     */
    private String token;
    private String userId;
    private String expiresIn; // 过期时间
    private Platform platform;
    /**
     * Set by authorizePlatform: 0 is QQ, 1 WeChat, 2 Weibo, the same codes typeToCode returns.
     */
    private int platformType;//三方登录平台
    private String thirdType;//三方登录类型

    public ThirdLoginPresenter(ThirdInfoContract.ThirdInfoView view) {
        super(view);
    }

    @Override
    public void showThirdInfo(ThirdInfoBean result) {
        if (isViewDetached()) {
            return;
        }
        ((ThirdInfoContract.ThirdInfoView) view).showThirdInfo(result);
    }

    @Override
    public void onBindResult(int type, int bindStatus) {
        if (isViewDetached()) {
            return;
        }
        ((ThirdInfoContract.ThirdInfoView) view).onBindResult(type, bindStatus);
    }

    @Override
    protected Object createModel() {
        return newModel();
    }

    public void loadThirdAccounts(String token) {
        ((ThirdAccountPresenter) model).loadThirdAccounts(token);
    }

    public void unbindAccount(String token,String type) {
        ((ThirdAccountPresenter) model).unbindAccount(token,type);
    }

    protected ThirdAccountPresenter newModel() {
        return new ThirdAccountPresenter(this);
    }

    /**
     * Maps a type string to the platform code used by authorizePlatform; unknown strings also give
     * 0, the QQ code, and a null argument throws at the first equals. Example: TYPE_THIRD_WEIBO
     * gives 2.
     */
    public int typeToCode(String third_type) {
        int type = 0;
        if (third_type.equals(ConastString.TYPE_THIRD_QQ)) {
            type = 0;
        } else if (third_type.equals(ConastString.TYPE_THIRD_WECHAT)) {
            type = 1;
        } else if (third_type.equals(ConastString.TYPE_THIRD_WEIBO)) {
            type = 2;
        }
        return type;
    }

    // 回调
    private PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform p, int i, final HashMap<String, Object> hashMap) {
            tools.logD("bendiThird", "onComplete: " + p.getName());
            // All three branches read the same token, user id and expiry from the platform's
            // stored data; the expiry number becomes a string by concatenation.
            if (platformType == 0) {//QQ
                token = p.getDb().getToken();
                userId = p.getDb().getUserId();
                expiresIn = p.getDb().getExpiresIn() + "";

            } else if (platformType == 1) {//微信
                token = p.getDb().getToken();
                userId = p.getDb().getUserId();
                expiresIn = p.getDb().getExpiresIn() + "";

            } else if (platformType == 2) {//微博
                token = p.getDb().getToken();
                userId = p.getDb().getUserId();
                expiresIn = p.getDb().getExpiresIn() + "";
            }

            // The Handler is bound to the main looper, so loginRunnable runs on the main thread
            // whichever thread delivers this callback.
            new Thread() {
                @Override
                public void run() {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(loginRunnable);
                }
            }.start();
        }

        @Override
        public void onError(Platform p, int i, Throwable t) {
            t.printStackTrace();
            // Errors and cancellations only log and hide loading; no bind request is sent.
            hideLoading();
            tools.logD("bendiThird", "onError:" + i);
        }

        @Override
        public void onCancel(Platform p, int i) {
            tools.logD("bendiThird", "onCancel:" + i);
            hideLoading();
        }

        ;
    };

    // 调绑定接口
    private final Runnable loginRunnable = new Runnable() {
        // thirdType comes from authorizePlatform, while userId, token and expiresIn come from the
        // completed authorization.
        @Override
        public void run() {
            ((ThirdAccountPresenter) model).bindAccount(BaseApp.getToken(), thirdType, userId, token, expiresIn);
        }
    };


    public void authorizePlatform(int third) {
        this.platformType = third;
        if (third == 0) {//QQ
            platform = ShareSDK.getPlatform(QQ.NAME);
            thirdType = ConastString.TYPE_THIRD_QQ;

        } else if (third == 1) {//微信
            platform = ShareSDK.getPlatform(Wechat.NAME);
            thirdType = ConastString.TYPE_THIRD_WECHAT;

        } else if (third == 2) {//微博
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            thirdType = ConastString.TYPE_THIRD_WEIBO;
        }
        showLoading();
        // The listener is set before showUser starts authorization, so the outcome reaches
        // platformListener.
        platform.setPlatformActionListener(platformListener);
        platform.showUser(null);
    }

}
