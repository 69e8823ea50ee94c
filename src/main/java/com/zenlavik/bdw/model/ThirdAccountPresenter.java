/*
 * Drives the account-linking screen. It loads the user's third-party link info, links a platform
 * account and unlinks one, and reports the results to the view. Each request shows the loading
 * state and is answered by its own callback, whose onComplete hides it again. Before a link or
 * unlink is sent, the view turns the platform type into a code, stored in pendingType. The success
 * handler passes that code to onBindResult, with 0 for linked and 1 for unlinked. Only one
 * pendingType exists, so a second link or unlink sent before the first reply overwrites it, and
 * both replies then report the later code.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.My.ThirdInfoBean;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.presenter.ThirdLoginPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import retrofit2.Call;

/**
 * 加载网络
 */

public class ThirdAccountPresenter {
    private final ThirdLoginPresenter view;

    private final ResponseCallback<ThirdInfoBean> thirdInfoCallback = new ResponseCallback<>(new ThirdInfoCallback());
    private final ResponseCallback<String> unbindCallback = new ResponseCallback<>(new UnbindCallback());
    private final ResponseCallback<String> bindCallback = new ResponseCallback<>(new BindCallback());
    private final ResponseCallback<SingleFieldBean> checkBindCallback = new ResponseCallback<>(new CheckBindCallback());

    /**
     * Platform code of the latest link or unlink request. It is set through typeToCode before the
     * call is enqueued and read only by the two success handlers.
     */
    private int pendingType;

    public ThirdAccountPresenter(ThirdLoginPresenter view) {
        this.view = view;
    }

    public void loadThirdAccounts(String token) {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        MainApiClient client = new MainApiClient(false);
        ApiService service = client.getService();
        service.getUserThirdOpenInfo(requestUrlMaker.buildParams()).enqueue(thirdInfoCallback);
    }

    public void unbindAccount(String token, String type) {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("type", type);
        // Stored before enqueueing so the code is already in place when the reply arrives.
        pendingType = view.typeToCode(type);
        MainApiClient client = new MainApiClient(false);
        ApiService service = client.getService();
        service.unbindThirdAccount(requestUrlMaker.buildParams()).enqueue(unbindCallback);
    }

    private final class ThirdInfoCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleThirdInfo(call, callback, (ThirdInfoBean) data, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        /**
         * A null body changes nothing on screen beyond onComplete hiding the loading state.
         */
        public void handleThirdInfo(Call<ResponseBean<ThirdInfoBean>> call, ResponseCallback<ThirdInfoBean> callback, ThirdInfoBean data, String message) {
            if (data != null) {
                view.showThirdInfo(data);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            GlobalTools.getInstance().logD("bendi获取第三方绑定信息", "code= " + error + " message= " + message);
            // A failed info load only logs and toasts; the view keeps whatever link info it showed
            // before.
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

    private final class UnbindCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleUnbindSuccess(call, callback, (String) data, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        /**
         * Shows the success toast, then marks the platform's entry through onBindResult using the
         * code stored when the request was sent.
         */
        public void handleUnbindSuccess(Call<ResponseBean<String>> call,
                                        ResponseCallback<String> callback, String data, String message) {
            view.hideLoading();
            GlobalTools.getInstance().getShortToastByString("解绑成功");
            // 1 is the unlink counterpart of the 0 sent after a successful link.
            view.onBindResult(pendingType, 1);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            // A failure hides the loading state, logs the code and message and toasts the message.
            // onBindResult is not called, so the view's link state stays as it was.
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi解绑第三方账号", "code= " + error + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

    /**
     * All five values are added to the request as given, including expires_in as a string; the
     * result is reported through BindCallback.
     */
    public void bindAccount(String token, String type, String openid, String access_token, String expires_in) {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("type", type);
        requestUrlMaker.addParam("openid", openid);
        requestUrlMaker.addParam("access_token", access_token);
        requestUrlMaker.addParam("expires_in", expires_in);
        // 参数中含有令牌，日志只记录类型
        GlobalTools.getInstance().logD("bendiwang", "bindThirdAccount: type=" + type);
        // The same stored-code step as in unbindAccount; handleBindSuccess reads it.
        pendingType = view.typeToCode(type);
        MainApiClient client = new MainApiClient(false);
        ApiService service = client.getService();
        service.bindThirdAccount(requestUrlMaker.buildParams()).enqueue(bindCallback);
    }

    private final class BindCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleBindSuccess(call, callback, (String) data, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        public void handleBindSuccess(Call<ResponseBean<String>> call,
                                      ResponseCallback<String> callback, String data, String message) {
            view.hideLoading();
            GlobalTools.getInstance().getShortToastByString("绑定成功");
            // 0 opens the dialog in its "linked" mode.
            view.onBindResult(pendingType, 0);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            // As with unlinking, a failed link only logs and toasts, and the view gets no
            // onBindResult call.
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi绑定第三方账号", "code= " + error + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

    /**
     * Handles a check of whether a third-party account is already linked. It hides the loading
     * state and logs the returned status but does not tell the view.
     */
    private final class CheckBindCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleBindStatus(call, callback, (SingleFieldBean) data, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        public void handleBindStatus(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> callback, SingleFieldBean data, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi检测第三方账户是否被绑定", "状态为：" + data.getStatus());
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi检测第三方账户是否被绑定", "code= " + error + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }
}
