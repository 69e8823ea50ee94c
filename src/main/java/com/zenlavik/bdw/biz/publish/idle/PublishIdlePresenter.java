/*
 * Sends the publish screen's idle-item fields to the API with the current user's id, either as a
 * new item or as an edit of the stored item lifeId. Each call shows loading and enqueues the
 * request with a callback built once for this presenter. PublishCallback hides the loading when
 * the request completes and toasts the server's message. On success it also tells the view to
 * close, but only while the view is still attached.
 */
package com.zenlavik.bdw.biz.publish.idle;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

/**
 * Publishes a new idle item or saves an edited one for the current user; on success the view
 * closes.
 */
class PublishIdlePresenter extends BasePresenter<ApiService, IdleContract.IdleListener> {

    /**
     * Publish answers with Object data and edit with String data, so the one inner callback class
     * serves both through its type parameter.
     */
    private final ResponseCallback<Object> publishCallback = new ResponseCallback<>(new PublishCallback<Object>());
    private final ResponseCallback<String> editCallback = new ResponseCallback<>(new PublishCallback<String>());

    PublishIdlePresenter(IdleContract.IdleListener view) {
        super(view);
    }

    @Override
    protected ApiService createModel() {
        return new ApiClientFactory(false).create();
    }

    /**
     * The arguments come in the publish screen's order; they are sent in the request's order.
     */
    public void publishIdle(String title, String cateId, String cityId, String areaId, String businessId,
                            String text1, String text2, String text3, String text4, String num1, String num2,
                            String num3, String numv, String select1, String select2, String select3,
                            String select4, String select5, String intro, String moshi, String photo,
                            String photo1, String photo2, String addr, String content) {
        showLoading();
        // The request order differs from the parameter order: cityId goes before cateId, and numv
        // moves to just before content. A new field must be placed by its request position, not by
        // its parameter position.
        model.publishIdle(BaseApp.getUserId(), title, cityId, cateId, areaId, businessId, text1, text2, text3, text4,
                num1, num2, num3, select1, select2, select3, select4, select5, intro, moshi, photo, photo1, photo2,
                addr, numv, content).enqueue(publishCallback);
    }

    /**
     * As publishIdle, for the stored item lifeId.
     */
    public void editIdle(String lifeId, String title, String cateId, String cityId, String areaId, String businessId,
                         String text1, String text2, String text3, String text4, String num1, String num2,
                         String num3, String numv, String select1, String select2, String select3,
                         String select4, String select5, String intro, String moshi, String photo,
                         String photo1, String photo2, String addr, String content) {
        showLoading();
        // Same order as publishIdle, with lifeId ahead of the user id.
        model.editIdle(lifeId, BaseApp.getUserId(), title, cityId, cateId, areaId, businessId, text1, text2, text3,
                text4, num1, num2, num3, select1, select2, select3, select4, select5, intro, moshi, photo, photo1,
                photo2, addr, numv, content).enqueue(editCallback);
    }

    /**
     * Non-static inner class, so it can reach the presenter's hideLoading, isViewDetached and
     * view.
     */
    private final class PublishCallback<T> extends BaseResponseCallback<T> {

        @Override
        public void onComplete() {
            // Undoes the showLoading from publishIdle or editIdle.
            hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<T>> call, ResponseCallback<T> callback, T data, String msg) {
            ToastUtils.showToast(msg);
            // The response can arrive after the screen has detached, so the view is checked first.
            if (!isViewDetached()) view.onPublishSuccess();
        }

        @Override
        public void onFailed(Call<ResponseBean<T>> call, ResponseCallback<T> callback, int code, String msg) {
            // On failure only the message is shown; the view stays open.
            ToastUtils.showToast(msg);
        }
    }
}
