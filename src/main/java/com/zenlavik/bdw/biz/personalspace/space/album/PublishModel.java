/*
 * Sends the album category request and the publish request, and reports results to
 * PublishPresenter. Each call shows loading, builds an API service and enqueues its request with a
 * callback held in a field; each callback hides loading on completion. Category results go on to
 * the presenter. Failures and the publish outcome are shown as toasts, and a successful publish
 * also calls onPublishSuccess.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

public class PublishModel {
    PublishPresenter presenter;
    /**
     * Each callback is created once and reused for every request of its kind.
     */
    private final ResponseCallback<Object> publishCallback = new ResponseCallback<>(new PublishCallback());
    private final ResponseCallback<List<GoodsCateBean>> cateCallback = new ResponseCallback<>(new CateListCallback());

    public PublishModel(PublishPresenter mPresenter) {
        this.presenter = mPresenter;
    }

    public void publishAlbum2(String albumId, String userId, String title, String cateId,
                              String imgs) {
        presenter.showLoading();
        ApiService apiService = new ApiClient(false).getService();
        // The empty string is passed as a fixed argument; imgs is the encoded photo list built by
        // the screen.
        apiService.publishAlbum(albumId, userId, title, cateId, "", imgs).enqueue(publishCallback);
    }

    public void loadCateList() {
        presenter.showLoading();
        ApiService apiService = new ApiClient(false).getService();
        apiService.getAlbumCateList().enqueue(cateCallback);
    }

    private final class CateListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback response, Object data, String msg) {
            // data is cast to a category list, and handleCateResult passes it on as it is, null
            // included.
            handleCateResult(call, response, (List<GoodsCateBean>) data, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        //请求成功后处理列表数据
        public void handleCateResult(
                Call<ResponseBean<List<GoodsCateBean>>> call,
                ResponseCallback<List<GoodsCateBean>> response,
                List<GoodsCateBean> data,
                String msg) {
            presenter.showCateList(data);
        }

        //请求失败的处理
        @Override
        public void onFailed(Call call, ResponseCallback response, int code, String msg) {
            // A failed category load only shows the message. showCateList is not called, so the
            // screen keeps its current list.
            ToastUtils.showToast(msg);
        }
    }

    private final class PublishCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> response,
                Object data, String msg) {
            // Success shows a toast, then reaches the screen through the presenter, and the screen
            // closes itself.
            ToastUtils.showToast("发布成功");
            presenter.onPublishSuccess();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> response,
                int code, String msg) {
            // The failure toast shows the server message followed by the numeric code.
            ToastUtils.showToast(msg + "   " + code);
        }
    }

}
