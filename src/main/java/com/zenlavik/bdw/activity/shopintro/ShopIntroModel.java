/*
 * Fetches a shop's details for a user id over Retrofit and reports the outcome to the presenter
 * through the view calls it implements. loadShopIntro builds the request, enqueues it with one
 * shared callback and shows loading. DetailsCallback then routes success, empty, failure and
 * completion to the presenter. The last client built is kept so getApiUrl can report its request
 * URL.
 */
package com.zenlavik.bdw.activity.shopintro;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.space.DetailsBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class ShopIntroModel {
    private final ShopIntroPresenterImpl presenter;
    /**
     * Replaced on every load and null until the first one, in which case getApiUrl returns null.
     */
    private MainApiClient apiClient;
    /**
     * One callback instance serves every request, so overlapping loads all report through the same
     * DetailsCallback.
     */
    private final ResponseCallback<DetailsBean> callback = new ResponseCallback<>(new DetailsCallback());

    public ShopIntroModel(ShopIntroPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }
    public void loadShopIntro(int user_id) {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("user_id",user_id);
        apiClient = new MainApiClient(false);
        ApiService service = apiClient.getService();
        Call<ResponseBean<DetailsBean>> detailsCall = service.getShopIntro(maker.buildParams());
        detailsCall.enqueue(callback);
        presenter.showLoading();
    }

    public String getApiUrl() {
        return apiClient != null ? apiClient.getLastRequestUrl() : null;
    }

    private class DetailsCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleDetails(call, callback, (DetailsBean) data, message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, int code, String message) {
            presenter.showEmpty();
        }

        /**
         * Null data is dropped without any display call, so the view keeps its current content.
         */
        public void handleDetails(Call<ResponseBean<DetailsBean>> call, ResponseCallback<DetailsBean> callback, DetailsBean data, String message) {
            if (data != null)
                presenter.showShopIntro(data);
        }


        @Override
        public void onFailed(Call call, ResponseCallback callback, int errorCode, String message) {
            presenter.showMessage(message);
        }
    }
}
