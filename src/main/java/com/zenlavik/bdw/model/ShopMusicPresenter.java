/*
 * Sends a music value for a shop and reports the outcome to the account view. editMusic shows
 * loading and enqueues the call on EditMusicCallback. On success, the server message is toasted
 * and showSuccess is called. On failure, the code and message are logged and the message is
 * toasted. Both callbacks hide loading in onComplete. ShopMusicCallback maps a SingleFieldBean
 * reply to showSubmitResult, passing its music value.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.presenter.AccountPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class ShopMusicPresenter {

    private final AccountPresenter view;
    private final ResponseCallback<String> editMusicCallback = new ResponseCallback<>(new EditMusicCallback());
    /**
     * Each field wraps its handler once and is reused for every request of that kind.
     */
    private final ResponseCallback<SingleFieldBean> musicCallback = new ResponseCallback<>(new ShopMusicCallback());

    public ShopMusicPresenter(AccountPresenter view) {
        this.view = view;
    }
    /**
     * The shop id and the music are passed straight to the service in this order.
     */
    public void editMusic(String shopId, String music) {
        view.showLoading();
        // A new ApiClientFactory and service are built for each edit; no client is kept between
        // calls.
        Call<ResponseBean<String>> call = new ApiClientFactory(false).getService().shopEditMusic(shopId, music);
        call.enqueue(editMusicCallback);
    }

    private final class EditMusicCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleEditMusic(call, mCallBack, (String) body, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        public void handleEditMusic(Call<ResponseBean<String>> call,
                                    ResponseCallback<String> mCallBack, String data,
                                    String Message) {
            // The toast shows the server's message rather than the returned data string.
            ToastUtils.showToast(Message);
            view.showSuccess();
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            GlobalTools.getInstance().logD("bendi编辑音乐", "code= " + code + " message= " + message);
            ToastUtils.showToast(message);
        }
    }

    private final class ShopMusicCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleMusic(call, mCallBack, (SingleFieldBean) body, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        public void handleMusic(Call<ResponseBean<SingleFieldBean>> call,
                                ResponseCallback<SingleFieldBean> mCallBack,
                                final SingleFieldBean data, String Message) {
            view.hideLoading();
            // Only the music field of the reply reaches the view.
            view.showSubmitResult(data.getMusic());
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            // This failure hides loading and logs, but shows no toast, unlike the failure in
            // EditMusicCallback.
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi获取音乐", "code= " + code + " message= " + message);
        }
    }

}
