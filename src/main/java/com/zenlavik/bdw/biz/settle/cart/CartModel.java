/*
 * Issues the cart's three network calls, list, delete and add, through the API service and turns
 * each response into presenter calls. Listing goes through ShopCartCallback; delete and add share
 * CartOperationCallback, which tells them apart by the ResponseCallback tag: a View means an add
 * for that row, anything else a delete. Each request shows loading before it is sent, and
 * onComplete hides it.
 */
package com.zenlavik.bdw.biz.settle.cart;

import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.cart.ShopCartBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

class CartModel {
    private final CartPresenter presenter;
    /**
     * Used by delete. Its tag decides which path the response takes; each add uses its own callback.
     */
    private final ResponseCallback<Object> deleteCallback = new ResponseCallback<>(new CartOperationCallback());
    /**
     * One callback reused for every list load.
     */
    private final ResponseCallback<ShopCartBean> listCallback = new ResponseCallback<>(new ShopCartCallback());

    CartModel(CartPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadCart() {
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // The list is per user, so the user id goes into the request parameters.
        urlMaker.setIncludeUserId(true);
        ApiService apiService = new ApiClientFactory(false).createService();
        apiService.getShopCartList(urlMaker.buildParams()).enqueue(listCallback);
    }

    public void deleteCart(String cartId) {
        // An empty id string sends nothing and shows no loading.
        if (!TextUtils.isEmpty(cartId)) {
            presenter.showLoading();
            // Clearing the tag routes a success to onCartChanged rather than to an add result.
            deleteCallback.setTag(null);
            RequestUrlMaker urlMaker = new RequestUrlMaker();
            ApiService apiService = new ApiClientFactory(false).createService();
            apiService.delCart(urlMaker.buildParams(), cartId, BaseApp.getUserId()).enqueue(deleteCallback);
        }
    }

    public void addCart(View view, String goodsId, int count) {
        presenter.showLoading();
        // A View tag routes the result to addCartSucceed or addCartFailed for that row. Each call
        // gets its own callback, so the tag holds the row that started it.
        ResponseCallback<Object> addCallback = new ResponseCallback<>(new CartOperationCallback());
        addCallback.setTag(view);
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        ApiService apiService = new ApiClientFactory(false).createService();
        apiService.addShopCart(urlMaker.buildParams(), goodsId, BaseApp.getUserId(), count).enqueue(addCallback);
    }

    private final class ShopCartCallback extends BaseResponseCallback<ShopCartBean> {

        @Override
        public void onSucceed(Call<ResponseBean<ShopCartBean>> call, ResponseCallback<ShopCartBean> callback, ShopCartBean data, String message) {
            handleCart(call, callback, data, message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, int code, String message) {
            presenter.showEmpty();
        }

        public void handleCart(Call<ResponseBean<ShopCartBean>> call, ResponseCallback<ShopCartBean> callback, ShopCartBean data, String message) {
            // Null data does nothing; an empty shop list shows the empty state instead of binding.
            if (data != null) {
                if (data.data == null || data.data.isEmpty()) {
                    presenter.showEmpty();
                    return;
                }
                presenter.showCart(data);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
            presenter.showMessage(message);
        }
    }

    private final class CartOperationCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
            ToastUtils.showToast(message);
            if (callback.getTag() instanceof View) {
                presenter.addCartSucceed((View) callback.getTag());
            } else {
                // A delete succeeded, so the view drops the selected rows.
                presenter.onCartChanged();
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String message) {
            ToastUtils.showToast(message);
            // A failed delete only shows the toast; the rows stay as they are.
            if (callback.getTag() instanceof View) {
                presenter.addCartFailed((View) callback.getTag());
            }
        }
    }
}
