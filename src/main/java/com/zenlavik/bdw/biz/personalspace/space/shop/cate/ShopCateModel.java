/*
 * Sends the three network requests behind the shop category screen and routes each reply back
 * through the presenter. Each public method shows loading, builds query parameters with
 * RequestUrlMaker, creates a service and enqueues the call on one of three callbacks held as
 * fields, so one callback object serves every request of its kind. The nested callbacks turn
 * success into presenter calls and failure into a toast. They hide loading in onComplete, in
 * onFailed, or at the start of handling.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.text.TextUtils;
import android.util.Log;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.ShopCateBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 店铺自定义分类 - model
 */
class ShopCateModel {
    /**
     * Receives both the loading calls and the results. The presenter drops results once its view
     * is detached.
     */
    private final ShopCatePresenterImpl presenter;

    /**
     * Each wrapper passes events to its inner callback. All three are built once, when the model
     * is created.
     */
    private final ResponseCallback<ShopCateBean> cateCallback = new ResponseCallback<>(new CateListCallback());
    private final ResponseCallback<List<ShopCateBean>> customCateCallback = new ResponseCallback<>(new CustomCateCallback());
    private final ResponseCallback<Object> copyCallback = new ResponseCallback<>(new CopyGoodsCallback());

    ShopCateModel(ShopCatePresenterImpl presenter) {
        this.presenter = presenter;
    }


    /**
     * 加载店铺分类列表
     */
    public void loadCateList(String ownerShopId) {
        presenter.showLoading();

        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // Current time in whole seconds. For example, 12345678 ms becomes 12345.
        urlMaker.addParam("version", System.currentTimeMillis() / 1000L);
        // Without a shop id, the request carries only the version parameter.
        if (!TextUtils.isEmpty(ownerShopId)) {
            urlMaker.addParam("shop_id", ownerShopId);
        }


        ApiService apiService = new ApiClientFactory(false).createService();
        apiService.getShopCateList(urlMaker.buildParams()).enqueue(cateCallback);
    }

    /**
     * 加载所有分类
     */
    public void loadCustomCateList(String shopId) {
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // Unlike loadCateList, shop_id is added even when it is empty.
        urlMaker.addParam("shop_id", shopId);

        ApiService apiService = new ApiClientFactory(false).createService();
        apiService.getShopCustomCateList(urlMaker.buildParams()).enqueue(customCateCallback);
    }

    /**
     * 复制商品
     */
    public void copyAllGoods(String shopId, String userId) {
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        ApiService apiService = new ApiClientFactory(false).createService();
        // The request carries no parameters of its own; shopId and userId are passed as separate
        // arguments.
        apiService.getCopyAllGoods(urlMaker.buildParams(), shopId, userId).enqueue(copyCallback);
    }

    /**
     * 分类列表加载回调
     */
    private final class CateListCallback extends BaseResponseCallback<ShopCateBean> {
        @Override
        public void onSucceed(Call<ResponseBean<ShopCateBean>> call, ResponseCallback<ShopCateBean> callback, ShopCateBean cateBean, String info) {
            handleCates(call, callback, cateBean, info);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        /**
         * Forwards the categories only when both the bean and its list are present and non-empty.
         * An empty reply leaves the view unchanged, and onComplete hides loading either way.
         */
        public void handleCates(Call<ResponseBean<ShopCateBean>> call, ResponseCallback<ShopCateBean> callback, ShopCateBean cateBean, String info) {
            boolean hasData = false;
            if (null != cateBean) {
                // Requires categories to be non-null whenever the bean is non-null.
                if (!cateBean.categories.isEmpty()) {
                    hasData = true;
                }
            }
            if (hasData) {
                presenter.showCateList(cateBean.categories);
            }

        }

        @Override
        public void onFailed(Call<ResponseBean<ShopCateBean>> call, ResponseCallback<ShopCateBean> callback, int errorCode, String info) {
            presenter.hideLoading();
            ToastUtils.showToast(info);
        }
    }

    /**
     * 自定义分类加载回调
     */
    private final class CustomCateCallback extends BaseResponseCallback<List<ShopCateBean>> {
        @Override
        public void onSucceed(Call<ResponseBean<List<ShopCateBean>>> call, ResponseCallback<List<ShopCateBean>> callback, List<ShopCateBean> allCates, String info) {
            handleCustomCates(call, callback, allCates, info);
        }

        public void handleCustomCates(Call<ResponseBean<List<ShopCateBean>>> call, ResponseCallback<List<ShopCateBean>> callback, List<ShopCateBean> allCates, String info) {
            // This callback does not override onComplete, so loading is hidden here on success and
            // in onFailed otherwise.
            presenter.hideLoading();
            if (null == allCates) {
                // A null reply becomes an empty list, so the view still receives a list and the
                // copy entry is skipped.
                allCates = new ArrayList<>();
            }
            if (allCates.size() > 0) {
                Log.d("CustomCateCallback", "onSucceed: " + allCates.get(0).shop_id + " " + BaseApp.getShopId());
            }
            // 非本人店铺时追加“复制商品”入口
            if (allCates.size() > 0 && !allCates.get(0).shop_id.equals(BaseApp.getShopId())) {
                // Only the first entry's shop_id is compared with the app's own shop id. The
                // synthetic entry is recognised by its name in ShopCateItemViewHolder, which posts
                // the copy-all event for it.
                ShopCateBean shopCateBean = new ShopCateBean();
                shopCateBean.cate_id = "-1";
                // An empty count makes the label show the name followed by a trailing space.
                shopCateBean.cate_num = "";
                shopCateBean.cate_name = "复制商品";
                allCates.add(shopCateBean);
            }
            presenter.showCustomCateList(allCates);
        }


        @Override
        public void onFailed(Call<ResponseBean<List<ShopCateBean>>> call, ResponseCallback<List<ShopCateBean>> callback, int errorCode, String info) {
            presenter.hideLoading();
            ToastUtils.showToast(info);
        }
    }

    /**
     * 复制商品
     */
    private final class CopyGoodsCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object o, String info) {
            // The view is told first. Loading is hidden by onComplete.
            presenter.onCopyFinished();
            ToastUtils.showToast(info);
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int errorCode, String info) {
            presenter.hideLoading();
            ToastUtils.showToast(info);
        }
    }

}
