/*
 * Loads the cash list page by page and routes each page to CashPresenter. loadCashList chooses the
 * page number and enqueues a request with the app token and keyword. The shared callback then
 * checks pageIndex to decide whether the result replaces or extends the list, and afterwards
 * advances pageIndex. The counter is shared between request and response, so the callback reads
 * pageIndex as it stands when the response arrives.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.My.CashBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class CashModel {
    CashPresenter presenter;

    private final ResponseCallback<CashBean> cashListCallback = new ResponseCallback<>(new CashListCallback());
    /**
     * Next page to request. It starts at 1 and only moves forward after a non-null body has been
     * delivered.
     */
    int pageIndex = 1;
    public CashModel(CashPresenter cashPresenter) {
        this.presenter = cashPresenter;
    }

    public void loadCashList(String keyword,boolean isRefresh) {
        // A refresh resets to the first page. Otherwise the stored index, the page after the last
        // one delivered, is sent.
        pageIndex = isRefresh ? 1 : pageIndex;
        ApiService service = new MainApiClient(false).getService();
        service.getCashList(BaseApp.getToken(),keyword,pageIndex)
                .enqueue(cashListCallback);
    }

    private class CashListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String hint) {
            deliverCashList(call, callback, (CashBean) data, hint);
        }

        public void deliverCashList(Call<ResponseBean<CashBean>> call,
                                    ResponseCallback<CashBean> callback,
                                    CashBean bean, String msg) {
            if(bean != null) {
                // Example: after a refresh, pageIndex is 1 here, so showPage replaces the list.
                // pageIndex then becomes 2, and the next non-refresh load asks for page 2, whose
                // items go to appendPage.
                boolean hasNextPage = bean.hasNextPage(pageIndex);
                if(pageIndex == 1) {
                    presenter.showPage(bean.getList(), hasNextPage);
                } else {
                    presenter.appendPage(bean.getList(), hasNextPage);
                    // An appended page with a null or empty list also clears the refresh
                    // indicator.
                    boolean isEmpty = bean.getList() == null || bean.getList().isEmpty();
                    if(isEmpty) {
                        presenter.hideRefresh();
                    }
                }
                pageIndex++;
            } else {
                // A null body leaves pageIndex unchanged, so the next non-refresh load asks for
                // the same page again.
                presenter.hideRefresh();
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errno, String error) {
            // pageIndex is left as it was, so the failed page is the one requested next.
            presenter.hideRefresh();
        }
    }
}
