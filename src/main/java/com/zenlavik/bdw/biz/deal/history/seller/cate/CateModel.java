/*
 * Sends the category requests for CatePresenter: one list fetch, and add, edit and delete posts
 * that carry the shop id. Each request first calls presenter.showLoading. List responses go
 * through a single reused ResponseCallback whose tag decides whether a failure appears on the
 * state layout or as a toast. The write requests use the defaultCallback inherited from
 * ResponseHandler instead.
 */
package com.zenlavik.bdw.biz.deal.history.seller.cate;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

class CateModel extends ResponseHandler<CatePresenter> {
    /**
     * Every list request shares this one instance, so its tag always reflects the most recent
     * loadCateList call.
     */
    private final ResponseCallback<List<GoodsCateBean>> cateListCallback = new ResponseCallback<>(new CateResponseCallback());

    CateModel(CatePresenter presenter) {
        super(presenter);
    }

    @Override
    protected void refresh(Object event) {
        loadCateList(false);
    }

    public void loadCateList(boolean showStateLayout) {
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // The shop id goes into the built query parameters here, while the write calls pass
        // BaseApp.getShopId() directly.
        urlMaker.setIncludeShopId(true);
        // a tagged request reports its failure on the state layout instead of a toast
        cateListCallback.setTag(showStateLayout ? "isFirstLoad" : null);
        new ApiClientFactory(false).createApi().getGoodsCustomCateList(urlMaker.buildParams()).enqueue(cateListCallback);
    }

    public void deleteCate(String cateId) {
        presenter.showLoading();
        // Writes use defaultCallback rather than cateListCallback, so their results do not reach
        // showCateList through this class.
        new ApiClientFactory(false).createApi().postDelCate(BaseApp.getShopId(), cateId).enqueue(defaultCallback);
    }

    public void addCate(String name, String order) {
        presenter.showLoading();
        new ApiClientFactory(false).createApi().postAddCate(BaseApp.getShopId(), name, order).enqueue(defaultCallback);
    }

    public void editCate(String cateId, String order, String name) {
        presenter.showLoading();
        new ApiClientFactory(false).createApi().postEditCate(BaseApp.getShopId(), cateId, order, name).enqueue(defaultCallback);
    }

    private final class CateResponseCallback extends BaseResponseCallback {
        public void handleCateList(Call<ResponseBean<List<GoodsCateBean>>> call, ResponseCallback<List<GoodsCateBean>> callback, List<GoodsCateBean> cateList, String msg) {
            // The list is handed to the presenter, which forwards it to the view only while the
            // view is attached.
            presenter.showCateList(cateList);
        }

        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String msg) {
            // This is an unchecked cast: the list endpoint's data is taken to be a List of
            // GoodsCateBean.
            handleCateList(call, callback, (List<GoodsCateBean>) data, msg);
        }

        @Override
        public void onComplete() {
            // Hides the loading indicator for the list request once that request has finished.
            presenter.hideLoading();
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            // Example: loadCateList(true) sets the tag "isFirstLoad", a String, so a failure calls
            // presenter.showMessage; loadCateList(false) sets the tag to null, the instanceof test
            // fails, and the failure message is shown as a toast.
            if (callback.getTag() instanceof String) {
                presenter.showMessage(msg);
            } else {
                ToastUtils.showToast(msg);
            }
        }

        @Override
        public void onEmpty(Call call, int code, String msg) {
            // An empty result calls showEmpty, which in GoodsCateFragment clears the adapter.
            presenter.showEmpty();
        }
    }
}
