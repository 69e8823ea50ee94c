/*
 * Requests an item's browsing history and passes the result back to the presenter. requestData
 * picks one of three endpoints by tag and sends the id and the shared static page number; an
 * unknown tag only logs. The callback forwards non-null beans and then advances page, so each
 * later call fetches the next page until the activity resets page to 1. Loading is shown before
 * each request and hidden in the callback's onComplete, and failures show a toast.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import android.util.Log;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.bean.BrowsingBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

class BrowsingModel {
    /**
     * The counter is static, so every model instance shares it, and the activity writes it
     * directly to reset paging.
     */
    public static int page = 1;
    BrowsingPresenter presenter;
    /**
     * One callback instance is reused for every request this model sends.
     */
    private final ResponseCallback<BrowsingBean> callback = new ResponseCallback<>(new BrowsingCallback());

    /**
     * 请求数据
     */
    public void requestData(String id, String tag) {
        Log.e("PullToRefreshLayout", "getData: *******0000*** " + tag);
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("id", id);
        urlMaker.addParam("page", page);
        // The tag picks the endpoint. Goods uses a service from ApiClientFactory, while feed and
        // tutorial use ApiClient; each passes the id and page directly as arguments.
        if (PersonalSpaceTypes.isGoods(tag)) {
            new ApiClientFactory(false).getService()
                    .getBrowsingHistory_shop(id, page)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isFeed(tag)) {
            new ApiClient(false).getService()
                    .getBrowsingHistory_dynamic(id, page)
                    .enqueue(callback);
        } else if (PersonalSpaceTypes.isTutorial(tag)) {
            new ApiClient(false).getService()
                    .getBrowsingHistory_course(id, page)
                    .enqueue(callback);
        } else {
            Log.e("PullToRefreshLayout", "getData: */*/**/*/* " + tag);
        }
    }

    BrowsingModel(BrowsingPresenter presenterPre) {
        presenter = presenterPre;
    }

    private final class BrowsingCallback extends BaseResponseCallback<BrowsingBean> {

        @Override
        public void onSucceed(Call<ResponseBean<BrowsingBean>> call, ResponseCallback<BrowsingBean> callback, BrowsingBean browsingBean, String msg) {
            deliverBean(call, callback, browsingBean, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void deliverBean(Call<ResponseBean<BrowsingBean>> call, ResponseCallback<BrowsingBean> callback, BrowsingBean bean, String msg) {
            // page advances only after a non-null bean, so an empty result repeats the same page
            // next time. For example, the first success delivers page 1's data and sets page to 2.
            if (bean != null) {
                presenter.onDataLoaded(bean);
                page++;
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<BrowsingBean>> call, ResponseCallback<BrowsingBean> callback, int retCode, String reqMsg) {

            // Every failure code ends in the same toast, and the view is not told about it.
            ToastUtils.showToast("暂无数据");
        }
    }
}
