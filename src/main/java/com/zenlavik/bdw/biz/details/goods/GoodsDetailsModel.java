/*
 * Sends goods-detail network requests and routes each reply back to the owning
 * GoodsDetailsPresenter. Most public methods show loading, build request parameters with
 * RequestUrlMaker, make a Retrofit call through ApiClientFactory and enqueue it on one of five
 * long-lived ResponseCallback fields. The matching inner callback hides loading in onComplete and
 * turns success or failure into toasts and presenter calls. Copy, delete and add-to-cart share
 * cartCallback, and its tag, set just before enqueueing, decides what happens on success.
 */
package com.zenlavik.bdw.biz.details.goods;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.goods.GoodsDetailsBean;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

class GoodsDetailsModel {

    private final GoodsDetailsPresenter presenter;

    /**
     * Callbacks are created once per model and reused for every request of their kind, so
     * per-request state such as the tag lives on the field, not on the call.
     */
    private final ResponseCallback<GoodsDetailsBean> detailsCallback = new ResponseCallback<>(new GoodsDetailsCallback());
    private final ResponseCallback<Object> cartCallback = new ResponseCallback<>(new CartCallback());
    private final ResponseCallback<GoodsEditDetails> editCallback = new ResponseCallback<>(new GoodsEditCallback());
    private final ResponseCallback<Object> quickCartCallback = new ResponseCallback<>(new QuickCartCallback());
    private final ResponseCallback<Object> copyPressCallback = new ResponseCallback<>(new CopyPressCallback());

    /**
     * Set only by loadGoodsDetails; getApiBaseUrl reads it and returns null until that method has
     * run once.
     */
    private ApiClientFactory apiFactory;

    GoodsDetailsModel(GoodsDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public void copyGoods2(String goods_id, String title) {
        presenter.showLoading();
        // A null tag makes CartCallback skip both the delete and the open-cart branches, leaving
        // only the message display on success.
        cartCallback.setTag(null);
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("goods_id", goods_id);
        maker.addParam("user_id", BaseApp.getUserId());
        maker.addParam("title", title);
        Call<ResponseBean<Object>> call = new ApiClientFactory(false).create()
                .copyGoods(maker.buildParams(), goods_id, BaseApp.getUserId(), title);
        call.enqueue(cartCallback);
    }

    public void loadGoodsDetails(String goodsId) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);
        maker.addParam("goods_id", goodsId);
        maker.addParam("type", "app");
        // The factory is kept in a field, unlike in the other requests, so getApiBaseUrl can
        // report its base URL later.
        apiFactory = new ApiClientFactory(false);
        Call<ResponseBean<GoodsDetailsBean>> call = apiFactory.create()
                .getGoodsDetails(maker.buildParams());
        call.enqueue(detailsCallback);
    }

    public void deleteGoods(String goodsId) {
        presenter.showLoading();
        // The tag is read only when the reply arrives; if another cartCallback request starts
        // first, its tag is the one seen.
        cartCallback.setTag("delGoods");
        RequestUrlMaker maker = new RequestUrlMaker();

        Call<ResponseBean<Object>> call = new ApiClientFactory(false).create()
                .delGoods(maker.buildParams(), goodsId, BaseApp.getShopId());
        call.enqueue(cartCallback);

    }

    public void loadGoodsEditDetails(String goodsId) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);
        maker.addParam("goods_id", goodsId);
        maker.addParam("shop_id",BaseApp.getShopId());
        Call<ResponseBean<GoodsEditDetails>> call = new ApiClientFactory(false).create()
                .getGoodsEditDetails(maker.buildParams());
        call.enqueue(editCallback);
    }

    public void addToCart(String goodsId) {
        presenter.showLoading();
        // Any non-null tag other than delGoods leads to openCart and the centred success toast.
        cartCallback.setTag("addShopCart");
        RequestUrlMaker maker = new RequestUrlMaker();
        Call<ResponseBean<Object>> call = new ApiClientFactory(false).create()
                .addShopCart(maker.buildParams(), goodsId, BaseApp.getUserId(), null);
        call.enqueue(cartCallback);
    }

    public void quickAddToCart(String goodsId) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        Call<ResponseBean<Object>> call = new ApiClientFactory(false).create()
                .addShopCart(maker.buildParams(), goodsId, BaseApp.getUserId(), 0);
        call.enqueue(quickCartCallback);
    }

    public void loadCopyPressGoods(String goods_id, String friend_id) {

        // Unlike the other requests, this one does not call showLoading first, and both ids travel
        // as call arguments rather than maker params.
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);

        Call<ResponseBean<Object>> call = new ApiClientFactory(false).create()
                .getCopyPressGoods(maker.buildParams(), goods_id, friend_id);
        call.enqueue(copyPressCallback);
    }

    /**
     * Turns the details reply into presenter calls and hides loading in onComplete.
     */
    private final class GoodsDetailsCallback extends BaseResponseCallback<GoodsDetailsBean> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<GoodsDetailsBean>> call, ResponseCallback<GoodsDetailsBean> callback,
                              GoodsDetailsBean data, String message) {
            onDetailsLoaded(call, callback, data, message);
        }

        /**
         * A null bean shows nothing. The detail and the recommended list are each shown only when
         * present, and an empty push list is treated as absent.
         */
        public void onDetailsLoaded(Call<ResponseBean<GoodsDetailsBean>> call, ResponseCallback<GoodsDetailsBean> callback,
                                    GoodsDetailsBean data, String message) {
            if (data != null) {
                if (data.goodsDetail != null) {
                    presenter.showGoodsDetail(data.goodsDetail);
                }
                if (data.goodsPush != null && !data.goodsPush.isEmpty()) {
                    presenter.showPushGoods(data.goodsPush);
                }
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<GoodsDetailsBean>> call, ResponseCallback<GoodsDetailsBean> callback,
                             int code, String error) {
            // Errors are both toasted and passed to the presenter's showMessage.
            ToastUtils.showToast(error);
            presenter.showMessage(error);
        }
    }

    private final class CartCallback extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
            ToastUtils.showToast(message);
            presenter.showMessage5(message);

            // The tag decides the follow-up. "delGoods" reports the deletion, any other string
            // opens the cart and shows a centred toast, and null (from copyGoods2) stops after the
            // message.
            if(callback.getTag() instanceof String){
                if(TextUtils.equals("delGoods",(String)callback.getTag())){
                    presenter.onGoodsDeleted();
                }else{
                    presenter.openCart();

                    ToastUtils.showToastAtCenter(BaseApp.instance,"加入购物车成功");
                }

            }

        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String error) {
            // Failure reports the error through showMessage5 and a toast, whatever the tag.
            presenter.showMessage5(error);
            ToastUtils.showToast(error);
        }
    }

    private final class QuickCartCallback extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
            ToastUtils.showToast(message);
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String error) {
            // A fixed failure text is shown; the server's error string is not used.
            ToastUtils.showToast("添加购物车失败");

        }
    }

    private final class GoodsEditCallback extends BaseResponseCallback<GoodsEditDetails> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<GoodsEditDetails>> call, ResponseCallback<GoodsEditDetails> callback, GoodsEditDetails data, String message) {
            onEditDetailsLoaded(call, callback, data, message);
        }

        public void onEditDetailsLoaded(Call<ResponseBean<GoodsEditDetails>> call, ResponseCallback<GoodsEditDetails> callback,
                                        GoodsEditDetails data, String message) {
            if (data != null) {
                // Null edit details are dropped, so the view gets showEditDetails only with data.
                presenter.showEditDetails(data);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<GoodsEditDetails>> call, ResponseCallback<GoodsEditDetails> callback, int code,  String error) {
            // Failure only toasts; the view is not told.
            ToastUtils.showToast(error);
        }
    }

    /**
     * Copy-press replies only toast the server message or error; the presenter is used just to
     * hide loading.
     */
    private final class CopyPressCallback extends BaseResponseCallback<Object>{

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
            ToastUtils.showToast(message);
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String error) {
            ToastUtils.showToast(error);
        }

    }

    /**
     * Returns the base URL of the factory used by the latest loadGoodsDetails call, or null if
     * there has been none.
     */
    public String getApiBaseUrl() {
        return apiFactory != null ? apiFactory.getBaseUrl() : null;
    }

}
