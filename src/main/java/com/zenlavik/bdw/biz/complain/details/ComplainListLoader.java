/*
 * Requests one page of complaint records per call and routes the response to the presenter. The
 * page counter is shared between requests: a refresh resets it, and only a non-null result
 * advances it, so a failed load-more retries the same page. Whether page is 1 decides if results
 * and failures go to full-screen states or to the list's append and footer calls.
 */
package com.zenlavik.bdw.biz.complain.details;

import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.complain.ComplainListBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

class ComplainListLoader implements ResponseCallback.OnResponseListener {

    private final ComplainListPresenter presenter;
    /**
     * One callback instance serves every request, so all responses arrive at the listener methods
     * below.
     */
    private final ResponseCallback<ComplainListBean> callback = new ResponseCallback<>(this);
    /**
     * Next page to request; starts at 1, is reset by a refresh and advances only after a non-null
     * result.
     */
    private int page = 1;

    ComplainListLoader(ComplainListPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadComplainList(String complainId, String passiveUserId, boolean isRefresh) {
        presenter.showLoading();
        // A refresh starts again from page one.
        page = isRefresh ? 1 : page;

        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("id", complainId);
        urlMaker.addParam("passive_user_id", passiveUserId);
        urlMaker.addParam("page", page);

        MainApiClient client = new MainApiClient(false);
        Call<ResponseBean<ComplainListBean>> call = client.getService()
                .getComplainList(urlMaker.buildParams());

        call.enqueue(callback);
    }

    @Override
    public void onEmpty(Call call, ResponseCallback callback, int code, String msg) {

    }

    @Override
    public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
        // Page one has nothing on screen yet, so its failure uses the full-screen error; later
        // pages report to the list footer.
        if (page == 1) {
            presenter.showMessage(msg);
        } else {
            presenter.showError(msg);
        }
    }

    @Override
    public void onSucceed(Call call, ResponseCallback callback, Object bean, String msg) {
        handleResult(call, callback, (ComplainListBean) bean, msg);
    }

    @Override
    public void onComplete() {
        presenter.hideLoading();
    }

    public void handleResult(Call<ResponseBean<ComplainListBean>> call,
                             ResponseCallback<ComplainListBean> callback,
                             ComplainListBean bean, String msg) {
        if (bean != null) {
            // hasNextPage is judged against the page just loaded, before page is advanced below.
            boolean hasNextPage = bean.hasNextPage(page);
            boolean empty = bean.data == null || bean.data.isEmpty();

            if (page == 1) {
                if (empty) {
                    presenter.showEmpty();
                }
                presenter.showPage(bean.data, hasNextPage);
            } else {
                // An empty later page marks the list as having no more data before appending.
                if (empty) {
                    presenter.hideRefresh();
                }
                presenter.appendPage(bean.data, hasNextPage);
            }
            // Example: after page 1 and page 2 succeed, page is 3; a failed request for page 3
            // leaves it at 3.
            page++;
        }
    }
}
