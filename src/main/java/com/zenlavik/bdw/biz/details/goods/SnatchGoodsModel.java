/*
 * Sends the snatch-goods publish request for the current shop and reports the outcome. Success
 * toasts the server message and tells the presenter, failure only toasts, and onComplete hides
 * loading.
 */
package com.zenlavik.bdw.biz.details.goods;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class SnatchGoodsModel {

    PublishPanicGoodsPresenter presenter;

    public SnatchGoodsModel(PublishPanicGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Field initializers run before the constructor body, so this callback exists before any
     * publish call even though it is declared after the constructor.
     */
    private final ResponseCallback<Object> callback = new ResponseCallback<>(new SnatchCallback());

    public void publishSnatchGoods2(String goods_id, String snatch_begin_time, String snatch_end_time, String snatch_price) {
        presenter.showLoading();
        // The shop id comes from BaseApp rather than the caller, and the times and price are
        // passed on as the strings given.
        Call<ResponseBean<Object>> call = new ApiClientFactory(false).create().publishSnatchGoods(BaseApp.getShopId(), goods_id, snatch_begin_time, snatch_end_time, snatch_price);
        call.enqueue(callback);
    }

    private final class SnatchCallback extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
            ToastUtils.showToast(message);
            presenter.onSnatchSucceed();

        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String error) {
            ToastUtils.showToast(error);
        }
    }
}
