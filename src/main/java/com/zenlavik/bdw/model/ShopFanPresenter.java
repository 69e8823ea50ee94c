/*
 * Loads a shop's fan list page by page and hands each page to the view. page starts at 1 and
 * resets to 1 on reload. It advances only after a non-null reply, so the next loadShopFans call
 * asks for the page after it. The callback reads page to tell a first page from a later one. A
 * first page goes to showPage, plus showEmpty when it has no items, and its failure toasts. A
 * later page goes to appendPage, plus hideRefresh when empty, and its failure goes to showError.
 */
package com.zenlavik.bdw.model;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.My.ShopFanListBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class ShopFanPresenter {
    private final com.zenlavik.bdw.presenter.ShopFanPresenter view;
    private final ResponseCallback<ShopFanListBean> shopFanCallback = new ResponseCallback<>(new ShopFanCallback());
    /**
     * The page number the next request sends. It is shared with ShopFanCallback, which reads it
     * before incrementing it.
     */
    private int page = 1;

    public ShopFanPresenter(com.zenlavik.bdw.presenter.ShopFanPresenter view) {
        this.view = view;
    }
    public void loadShopFans(boolean reload, String keyword) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeShopId(true);
        // A reload restarts at page 1; otherwise the page left by the last successful reply is
        // sent. For example, after pages 1 and 2 have arrived, the next call sends 3.
        if (reload)
            page = 1;
        maker.addParam("page", page);
        // A null or empty keyword is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(keyword))
            maker.addParam("keyword", keyword);
        ApiService service = new ApiClientFactory(false).getService();
        Call<ResponseBean<ShopFanListBean>> call = service.getShopFans(maker.buildParams());
        call.enqueue(shopFanCallback);
    }


    private final class ShopFanCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleShopFans(call, mCallBack, (ShopFanListBean) body, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onEmpty(Call call, int code, String message) {
            // onEmpty does not advance page, so the next load asks for the same page again.
            if (page == 1)
                view.showEmpty();
            else
                view.hideRefresh();
        }

        public void handleShopFans(Call<ResponseBean<ShopFanListBean>> call,
                                   ResponseCallback<ShopFanListBean> mCallBack,
                                   final ShopFanListBean data, String Message) {
            if (data != null) {
                // hasNextPage is asked before page is incremented, so it judges the page just
                // received.
                boolean hasNext = data.hasNextPage(page);
                boolean isEmpty = data.getList() == null || data.getList().isEmpty();
                if (page == 1) {
                    // An empty first page shows the empty state and still passes the list, which
                    // may be null, to showPage.
                    if (isEmpty)
                        view.showEmpty();
                    view.showPage(data.getList(), hasNext);
                } else {
                    if (isEmpty)
                        view.hideRefresh();
                    view.appendPage(data.getList(), hasNext);
                }
                // page advances only here, after a non-null reply; a failure or a null body leaves
                // it unchanged, so the same page is requested again.
                page++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            // On page 1 the message is both toasted and shown by the view, while later pages
            // report it only through showError.
            if (page == 1) {
                ToastUtils.showToast(message);
                view.showMessage(message);
            } else {
                view.showError(message);
            }
        }
    }

}
