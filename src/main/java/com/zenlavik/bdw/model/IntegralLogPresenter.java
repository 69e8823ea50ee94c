/*
 * Loads the points log one page at a time and hands each page to the view. The page field sets
 * which page is requested, and when the reply arrives it decides whether the list is replaced or
 * appended to. page advances only after a reply with a non-null body, so a failed load asks for
 * the same page again on the next call. loadIntegralLogs shows the loading state and
 * LogsCallback's onComplete hides it.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.My.CheckIntegralBean;
import com.zenlavik.bdw.presenter.IntegralDetailPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class IntegralLogPresenter {
    private final IntegralDetailPresenter view;
    /**
     * Next page to request, counting from 1. After the first successful reply it is 2, so the
     * following load appends instead of replacing.
     */
    private int page = 1;

    private final ResponseCallback<CheckIntegralBean> logsCallback = new ResponseCallback<>(new LogsCallback());

    public IntegralLogPresenter(IntegralDetailPresenter view) {
        this.view = view;
    }

    public void loadIntegralLogs() {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.setIncludeToken(true);
        requestUrlMaker.addParam("page", page);
        MainApiClient client = new MainApiClient(false);
        ApiService services = client.getService();
        services.getIntegralLogs(requestUrlMaker.buildParams()).enqueue(logsCallback);
    }

    private final class LogsCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleLogs(call, callback, (CheckIntegralBean) data, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        public void handleLogs(Call<ResponseBean<CheckIntegralBean>> call,
                               ResponseCallback<CheckIntegralBean> callback, CheckIntegralBean data, String message) {
            if (data != null) {
                // hasNextPage receives the page that was just loaded, because page is incremented
                // only at the end of this block.
                boolean hasNext = data.hasNextPage(page);
                boolean isEmpty = data.getList() == null || data.getList().isEmpty();
                if (page == 1) {
                    // On the first page an empty or null list also shows the empty state, but
                    // showPage is still called with that list.
                    if (isEmpty) {
                        view.showEmpty();
                    }
                    view.showPage(data.getList(), hasNext);
                } else {
                    // On later pages an empty list stops the refresh indicator, and appendPage
                    // still runs with the empty or null list.
                    if (isEmpty) {
                        view.hideRefresh();
                    }
                    view.appendPage(data.getList(), hasNext);
                }
                // An empty page still advances page, so the next call asks for the page after it.
                page++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            // A failure on the first page goes to showMessage and a failure while paging goes to
            // showError; page stays the same either way.
            if (page == 1) {
                view.showMessage(message);
            } else {
                view.showError(message);
            }
        }
    }
}
