/*
 * Fetches and saves a shop's tab order through the API and reports the results back through the
 * presenter. Each request calls showLoading first, and the matching callback's onComplete calls
 * hideLoading, so the two stay paired. Both response callbacks are built once per model and reused
 * for every request, and they reach the presenter through the outer instance's field.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

public class TabSortModel {

    /**
     * Wraps SortListCallback, which hands the loaded list to the presenter through onListLoaded.
     */
    private ResponseCallback<List<TabBean>> sortListCallback = new ResponseCallback<>(new SortListCallback());
    private ResponseCallback<Object> saveCallback = new ResponseCallback<>(new SaveSortCallback());
    /**
     * Set by the constructor and read by every method and by both callbacks, so it must be
     * non-null before any load or save.
     */
    TabSortPresenter presenter;

    public TabSortModel(TabSortPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows loading, then enqueues the list request; the result arrives later on sortListCallback.
     */
    public void loadSortList(String shopId) {
        presenter.showLoading();

        ApiService apiService = new ApiClientFactory(false).createService();
        apiService.getButtonSortList2(shopId).enqueue(sortListCallback);
    }

    /**
     * Shows loading, rejects a null or empty shopId with a membership prompt, and otherwise
     * enqueues the save, whose outcome arrives on saveCallback.
     */
    public void saveSortList(String shopId, String sort) {
        presenter.showLoading();
        // An empty shopId sends no request. No callback will run, so loading shown above must
        // be hidden here.
        if (TextUtils.isEmpty(shopId)) {
            presenter.hideLoading();
            ToastUtils.showToast("对不起，您无权操作，请先成为会员");
            return;
        }
        ApiService apiService = new ApiClientFactory(false).createService();
        apiService.saveButtonSortList(shopId, sort).enqueue(saveCallback);
    }

    /**
     * On success, tells the presenter the sort was saved and toasts the server's prompt; on
     * failure, it only toasts the message.
     */
    private class SaveSortCallback extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String prompt) {
            presenter.onSortSaved();
            ToastUtils.showToast(prompt);
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int errCode, String message) {
            ToastUtils.showToast(message);
        }
    }

    private class SortListCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String prompt) {
            // The response's untyped data is cast to the tab list here so that onListLoaded can
            // take typed arguments.
            onListLoaded(call, callback, (List<TabBean>) data, prompt);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errCode, String message) {

        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void onListLoaded(Call<ResponseBean<List<TabBean>>> call, ResponseCallback<List<TabBean>> callback, List<TabBean> list, String prompt) {
            presenter.showTabs(list);
        }
    }

}
