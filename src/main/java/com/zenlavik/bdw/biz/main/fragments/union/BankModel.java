/*
 * Fetches the bank list for a keyword and hands it to BankPresenter. loadBankList puts the
 * presenter into its loading state and enqueues a request that carries the app token. The shared
 * bankListCallback unwraps the response, passes the list to presenter.showBankList on success, and
 * hides loading in onComplete.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.My.BankBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import java.util.List;

import retrofit2.Call;

public class BankModel {
    BankPresenter presenter;

    /**
     * One wrapper is built per model and reused for every request, so each load's outcome is
     * routed through the same BankListCallback instance.
     */
    private ResponseCallback<List<BankBean>> bankListCallback = new ResponseCallback<>(new BankListCallback());

    public BankModel(BankPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadBankList(String keyword) {
        presenter.showLoading();

        ApiService service = new MainApiClient(false).getService();
        service.getBankList(BaseApp.getToken(), keyword)
                .enqueue(bankListCallback);
    }

    private final class BankListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String hint) {
            // The cast is unchecked; it relies on the response body being the list type that this
            // request declares.
            deliverBanks(call, callback, (List<BankBean>) data, hint);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void deliverBanks(Call<ResponseBean<List<BankBean>>> call,
                                 ResponseCallback<List<BankBean>> callback,
                                 List<BankBean> banks, String msg) {
            // Only the list is used; the call, wrapper and hint message are ignored.
            presenter.showBankList(banks);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errno, String error) {
        }
    }


}
