/*
 * Sends account-edit requests and applies their replies: verification code, mobile binding,
 * nickname, password, avatar, and loading or saving the shop logo. Most public methods call
 * showLoading on the view, build form parameters with RequestUrlMaker and enqueue a Retrofit call
 * on a new API client. The matching inner callback then hides loading and shows a toast. For
 * mobile, nickname and avatar, it also reloads the user record from BaseApp, sets one field and
 * stores the record back. The view passed to the constructor goes to the base handler and is also
 * used directly by every inner callback.
 */
package com.zenlavik.bdw.model;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.ShopLogoBean;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.presenter.ImageUploadPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

/**
 * Handles account edits: verification code, mobile binding, nickname, password, avatar and shop
 * logo. Each kind of request has one callback, built once per presenter and reused for every call
 * of that kind, except mobile binding, which gets its own callback per request.
 */
public class AccountPresenter extends ResponseHandler<ImageUploadPresenter> {

    private final ResponseCallback<String> sendCodeCallback = new ResponseCallback<>(new SendCodeCallback());
    private final ResponseCallback<SingleFieldBean> nicknameCallback = new ResponseCallback<>(new NicknameCallback());
    private final ResponseCallback<SingleFieldBean> passwordCallback = new ResponseCallback<>(new PasswordCallback());
    private final ResponseCallback<SingleFieldBean> faceCallback = new ResponseCallback<>(new FaceCallback());
    private final ResponseCallback<ShopLogoBean> shopLogoCallback = new ResponseCallback<>(new ShopLogoCallback());
    /**
     * Holds the record last read from BaseApp by a success handler. Each handler reloads it before
     * changing it, so no value carries over from one reply to the next.
     */
    private UserInfoBean userInfo = null;


    /**
     * Kept as a field so the inner callbacks can call view methods such as onCodeSent and
     * showResult.
     */
    private final ImageUploadPresenter view;

    public AccountPresenter(ImageUploadPresenter view) {
        super(view);
        this.view = view;
    }


    /**
     * Sends the number as "phone" along with type, without checking either value here. The reply
     * goes to the shared sendCodeCallback.
     */
    public void requestCode(long mobile, String type) {
        view.showLoading();

        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("phone", mobile);
        requestUrlMaker.addParam("type", type);

        MainApiClient mainApiClient = new MainApiClient(false);
        mainApiClient.getService().getCode(requestUrlMaker.buildParams()).enqueue(sendCodeCallback);
    }


    /**
     * On success it hides loading, calls onCodeSent and shows a success toast. On failure it hides
     * loading and toasts the server message.
     */
    private final class SendCodeCallback extends BaseResponseCallback<String> {

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> responseCallback,
                              String data, String message) {
            handleCodeSent(call, responseCallback, data, message);
        }


        @Override
        public void onComplete() {
            view.hideLoading();
        }


        /**
         * verifyCode is the reply's data and is not used. The view only learns that sending
         * succeeded, not what the code was.
         */
        public void handleCodeSent(Call<ResponseBean<String>> call, ResponseCallback<String> responseCallback,
                                   String verifyCode, String message) {
            // hideLoading is also called from onComplete, so the view's hideLoading may be called
            // twice for one reply.
            view.hideLoading();
            view.onCodeSent();
            GlobalTools.getInstance().getShortToastByString("发送成功");
        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            view.hideLoading();
            ToastUtils.showToast(msg);
        }

    }



    /**
     * token is sent as "token" and verifyCode as "verify". The mobile is kept in this request's
     * callback for the success handler.
     */
    public void bindMobile(String token, String mobile, String verifyCode) {
        view.showLoading();

        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("mobile", mobile);
        requestUrlMaker.addParam("verify", verifyCode);


        MainApiClient mainApiClient = new MainApiClient(false);
        // A new BindMobileCallback is created for each request so it captures that request's
        // mobile. Overlapping binds therefore each store their own number rather than the last one
        // sent.
        mainApiClient.getService().bindUserMobile(requestUrlMaker.buildParams())
                .enqueue(new ResponseCallback<>(new BindMobileCallback(mobile)));

    }



    /**
     * Carries the mobile that was sent, because the success handler stores that value rather than
     * anything from the reply.
     */
    private final class BindMobileCallback extends BaseResponseCallback<String> {

        private final String sentMobile;

        BindMobileCallback(String sentMobile) {
            this.sentMobile = sentMobile;
        }

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> responseCallback,
                              String data, String message) {
            handleMobileBound(call, responseCallback, data, message);
        }


        @Override
        public void onComplete() {
            view.hideLoading();
        }


        /**
         * The mobile parameter receives the reply's data and is ignored. The number written to the
         * user record is sentMobile, the exact string passed to bindMobile.
         */
        public void handleMobileBound(Call<ResponseBean<String>> call, ResponseCallback<String> responseCallback,
                                      String mobile, String message) {

            view.hideLoading();
            // Reads the current record, changes only the mobile and writes the whole record back,
            // so all other stored fields keep their values.
            userInfo = BaseApp.getUserInfo2();
            userInfo.setMobile(sentMobile);
            BaseApp.setUserInfo(userInfo);

            GlobalTools.getInstance().getShortToastByString("绑定手机成功");
            view.onUpdateSucceeded();
        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            view.hideLoading();
            ToastUtils.showToast(msg);
        }
    }




    public void modifyNickname(String token, String nickname) {

        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("nickname", nickname);

        MainApiClient mainApiClient = new MainApiClient(false);
        // The reply goes to nicknameCallback, which stores the nickname returned by the server.
        mainApiClient.getService().modifyNickName(requestUrlMaker.buildParams()).enqueue(nicknameCallback);

    }

    private final class NicknameCallback extends BaseResponseCallback<SingleFieldBean> {

        @Override
        public void onSucceed(Call<ResponseBean<SingleFieldBean>> call,ResponseCallback<SingleFieldBean> responseCallback,
                              SingleFieldBean data, String message) {
            handleNicknameSaved(call, responseCallback, data, message);
        }


        @Override
        public void onComplete() {
            view.hideLoading();
        }


        /**
         * The nickname saved is the one in the reply data, not the argument to modifyNickname, so
         * the stored record follows what the server returns.
         */
        public void handleNicknameSaved(Call<ResponseBean<SingleFieldBean>> call,
                                        ResponseCallback<SingleFieldBean> responseCallback,
                                        SingleFieldBean data, String message) {
            view.hideLoading();
            userInfo = BaseApp.getUserInfo2();
            userInfo.setNickname(data.getNickname());
            BaseApp.setUserInfo(userInfo);

            GlobalTools.getInstance().getShortToastByString("修改昵称成功");
            view.onUpdateSucceeded();

        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            ToastUtils.showToast(msg);
            view.hideLoading();
        }
    }

    /**
     * password and repassword are both sent as given. No local comparison between them is made.
     */
    public void modifyPassword(String token, String password, String repassword) {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("password", password);
        requestUrlMaker.addParam("repassword", repassword);


        MainApiClient mainApiClient = new MainApiClient(false);
        mainApiClient.getService().modifyPwd(requestUrlMaker.buildParams()).enqueue(passwordCallback);
    }

    private final class PasswordCallback extends BaseResponseCallback<SingleFieldBean> {

        @Override
        public void onSucceed(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> responseCallback,
                              SingleFieldBean data, String message) {
            handlePasswordSaved(call, responseCallback, data, message);
        }


        @Override
        public void onComplete() {
            view.hideLoading();
        }


        /**
         * Unlike the nickname and avatar handlers, this leaves the stored user record unchanged
         * and ignores the reply data.
         */
        public void handlePasswordSaved(Call<ResponseBean<SingleFieldBean>> call,
                                        ResponseCallback<SingleFieldBean> responseCallback,
                                        SingleFieldBean data, String message) {
            view.hideLoading();
            GlobalTools.getInstance().getShortToastByString("修改登录密码成功");
            view.onUpdateSucceeded();
        }


        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            ToastUtils.showToast(msg);
            view.hideLoading();
        }
    }


    public void modifyFace(String token, String face) {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("face", face);

        MainApiClient mainApiClient = new MainApiClient(false);
        // The reply goes to faceCallback, which stores the face value from the reply rather than
        // the argument.
        mainApiClient.getService().modifyHeaderImg(requestUrlMaker.buildParams()).enqueue(faceCallback);
    }

    private final class FaceCallback extends BaseResponseCallback<SingleFieldBean> {

        @Override
        public void onSucceed(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> responseCallback,
                              SingleFieldBean data, String message) {
            handleFaceSaved(call, responseCallback, data, message);
        }


        @Override
        public void onComplete() {
            view.hideLoading();
        }


        public void handleFaceSaved(Call<ResponseBean<SingleFieldBean>> call,
                                    ResponseCallback<SingleFieldBean> responseCallback,
                                    SingleFieldBean data, String message) {
            view.hideLoading();

            // Same reload, set and store sequence as for the nickname, here writing only the face
            // field.
            userInfo = BaseApp.getUserInfo2();
            userInfo.setFace(data.getFace());
            BaseApp.setUserInfo(userInfo);

            GlobalTools.getInstance().getShortToastByString("修改头像成功");
            view.onUpdateSucceeded();

        }


        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            view.hideLoading();
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Only reports the update as succeeded. The result object is not read.
     */
    @Override
    protected void onResult(Object result) {
        view.onUpdateSucceeded();
    }

    /**
     * Uses ApiClientFactory with the shop id from BaseApp as a direct argument, with no form
     * parameters. The reply's photo is passed to view.showResult.
     */
    public void loadShopLogo() {
        view.showLoading();

        ApiClientFactory apiClientFactory = new ApiClientFactory(false);
        apiClientFactory.getService().getShopLogo(BaseApp.getShopId()).enqueue(shopLogoCallback);
    }

    private final class ShopLogoCallback extends BaseResponseCallback<ShopLogoBean> {

        @Override
        public void onSucceed(Call<ResponseBean<ShopLogoBean>> call, ResponseCallback<ShopLogoBean> responseCallback,
                              ShopLogoBean data, String message) {
            handleShopLogo(call, responseCallback, data, message);

        }


        @Override
        public void onComplete() {
            view.hideLoading();
        }


        /**
         * Only a non-null bean with a non-empty photo reaches showResult. TextUtils.isEmpty treats
         * a null photo as empty, so null data or a null or "" photo leaves the view unchanged.
         */
        public void handleShopLogo(Call<ResponseBean<ShopLogoBean>> call, ResponseCallback<ShopLogoBean> responseCallback,
                                   ShopLogoBean data, String message) {
            if(data!=null && !TextUtils.isEmpty(data.photo)){
                view.showResult(data.photo);
            }

        }

        /**
         * Only toasts the message. Loading is hidden through onComplete.
         */
        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int status, String msg) {
            ToastUtils.showToast(msg);

        }

    }


    //保存店铺logo用的
    public void setShopLogo2(String photo) {
        // Sends the shop id, user id and photo without calling showLoading. The reply goes to
        // resultCallback, inherited from ResponseHandler, rather than to one of the callbacks
        // above.
        ApiClientFactory apiClientFactory = new ApiClientFactory(false);
        apiClientFactory.getService().setShopLogo(BaseApp.getShopId(),BaseApp.getUserId(),photo).enqueue(resultCallback);
    }



}
