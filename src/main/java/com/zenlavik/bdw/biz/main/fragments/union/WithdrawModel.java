/*
 * Performs the withdrawal network calls for WithdrawPresenter. Each public call shows loading
 * through the presenter, then enqueues a request with the stored token. The matching callback
 * reports the balance, the new withdrawal id or the error back to the presenter. Its onComplete
 * hook then hides loading.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.My.BalanceBean;
import com.zenlavik.bdw.bean.My.DrawalBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class WithdrawModel {
    /**
     * Set by the constructor; every callback dereferences it, so it must be non-null before any
     * request.
     */
    public WithdrawPresenter presenter;
    /**
     * Both wrappers are initialised with their fields and reused for every call of their kind.
     */
    private ResponseCallback<BalanceBean> balanceCallback
            = new ResponseCallback<>(new BalanceCallback());
    private ResponseCallback<DrawalBean> drawalCallback
            = new ResponseCallback<>(new DrawalCallback());

    private final class BalanceCallback extends BaseResponseCallback<BalanceBean> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<BalanceBean>> call,
                              ResponseCallback<BalanceBean> callback, BalanceBean data, String message) {
            presenter.showBalance(data);
        }

        @Override
        public void onFailed(Call<ResponseBean<BalanceBean>> call,
                             ResponseCallback<BalanceBean> callback, int code, String message) {
            // A failed balance load only shows a toast; the presenter gets no balance call.
            ToastUtils.showToast(message);
        }

    }

    private final class DrawalCallback extends BaseResponseCallback<DrawalBean> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<DrawalBean>> call,
                              ResponseCallback<DrawalBean> callback, DrawalBean data, String message) {
            // The id is passed on before the server message is toasted.
            presenter.showSubmitSuccess(data.getDrawal_id());
            ToastUtils.showToast(message);
        }

        @Override
        public void onFailed(Call<ResponseBean<DrawalBean>> call, ResponseCallback<DrawalBean> callback,
                             int code, String message) {
            presenter.showSubmitError(message);
        }
    }

    public WithdrawModel(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadBalance(String userId) {
        presenter.showLoading();
        ApiService apiService = new MainApiClient(false).getService();
        // The caller passes in userId, while the token comes from BaseApp.
        apiService.getDrawal(BaseApp.getToken(), userId).enqueue(balanceCallback);
    }

    public void addDrawal2(String drawal, String bankId, String payPas, String verifyCode) {
        presenter.showLoading();
        ApiService apiService = new MainApiClient(false).getService();
        // Unlike loadBalance, no user id is sent here; the request carries the token, amount, bank
        // id, pay password and code.
        apiService.addDrawal(BaseApp.getToken(),
                drawal, bankId, payPas,
                verifyCode).enqueue(drawalCallback);
    }
}
