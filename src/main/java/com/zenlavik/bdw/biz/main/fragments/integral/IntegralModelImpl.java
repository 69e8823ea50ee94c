/*
 * Issues the three network requests behind the points screen (doing today's sign-in, reading the
 * sign-in state, and fetching one page of points goods) and hands each result back to the
 * presenter. Each request method calls presenter.showLoading, builds a fresh MainApiClient, asks
 * its ApiService for a Retrofit Call and enqueues it with one of three ResponseCallback fields.
 * Each field wraps a private BaseResponseCallback subclass whose onSucceed forwards the parsed
 * bean to the matching presenter method and whose onComplete calls presenter.hideLoading. The
 * presenter passed to the constructor is the only outlet for results, so it must be set before any
 * request is made.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.My.UserSignBean;
import com.zenlavik.bdw.bean.goods.IntegralGoosdBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class IntegralModelImpl implements IntegralContract.Presenter {
    IntegralPresenter presenter;

    IntegralModelImpl(IntegralPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each callback object is built once per model and reused by every request of its kind, so two
     * overlapping sign-state requests report through the same IntegralUserSignCallback instance.
     */
    private ResponseCallback<UserSignBean> userSignCallback = new ResponseCallback<>(new IntegralUserSignCallback());
    private ResponseCallback<IntegralGoosdBean> goodsCallback = new ResponseCallback<>(new IntegralGoodsCallback());
    private ResponseCallback<UserSignBean> signInCallback = new ResponseCallback<>(new IntegralSignInCallback());


    @Override
    public void requestSign(String userId) {
        presenter.showLoading();
        // A new client and service are created on every call, and nothing about them is kept
        // between requests; the false argument is passed as it stands.
        MainApiClient mainApiClient = new MainApiClient(false);
        ApiService apiService = mainApiClient.getService();
        Call<ResponseBean<UserSignBean>> call = apiService.doSignIn(userId);
        call.enqueue(signInCallback);
    }

    @Override
    public void requestSignState(String userId) {
        presenter.showLoading();
        MainApiClient mainApiClient = new MainApiClient(false);
        ApiService apiService = mainApiClient.getService();
        Call<ResponseBean<UserSignBean>> call = apiService.getSign(userId);
        call.enqueue(userSignCallback);
    }

    /**
     * 积分商品列表
     *
     * @param page
     */
    @Override
    public void loadPage(int page) {
        presenter.showLoading();
        // buildParams() supplies the first argument of getIntegralGoods, and the page number is
        // sent alongside it unchanged.
        RequestUrlMaker buildParams = new RequestUrlMaker();
        MainApiClient mainApiClient = new MainApiClient(false);
        ApiService apiService = mainApiClient.getService();
        Call<ResponseBean<IntegralGoosdBean>> call = apiService.getIntegralGoods(buildParams.buildParams(), page);
        call.enqueue(goodsCallback);
    }

    /**
     * A successful goods page goes straight to presenter.showList; a failure does nothing beyond
     * whatever BaseResponseCallback does before reaching onComplete.
     */
    private class IntegralGoodsCallback extends BaseResponseCallback<IntegralGoosdBean> {

        @Override
        public void onSucceed(Call<ResponseBean<IntegralGoosdBean>> call, ResponseCallback<IntegralGoosdBean> callback,
                              IntegralGoosdBean returnObj, String returnMsg) {
            handleGoodsResponse(call, callback, returnObj, returnMsg);
        }

        /**
         * Left empty, so a failed goods request shows no message, and the view keeps whatever list
         * it had.
         */
        @Override
        public void onFailed(Call<ResponseBean<IntegralGoosdBean>> call,
                             ResponseCallback<IntegralGoosdBean> callback, int returnCode, String returnMsg) {

        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleGoodsResponse(Call<ResponseBean<IntegralGoosdBean>> call, ResponseCallback<IntegralGoosdBean> callback,
                                        IntegralGoosdBean returnObj, String returnMsg) {
            presenter.showList(returnObj);
        }
    }

    /**
     * Delivers the current sign-in state to presenter.showSign; failures are ignored in the same
     * way as for goods.
     */
    private class IntegralUserSignCallback extends BaseResponseCallback<UserSignBean> {

        @Override
        public void onSucceed(Call<ResponseBean<UserSignBean>> call, ResponseCallback<UserSignBean> callback,
                              UserSignBean returnObj, String returnMsg) {
            handleUserSignResponse(call, callback, returnObj, returnMsg);
        }

        @Override
        public void onFailed(Call<ResponseBean<UserSignBean>> call,
                             ResponseCallback<UserSignBean> callback, int returnCode, String returnMsg) {
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleUserSignResponse(Call<ResponseBean<UserSignBean>> call, ResponseCallback<UserSignBean> callback,
                                           UserSignBean returnObj, String returnMsg) {
            presenter.showSign(returnObj);
        }
    }


    private class IntegralSignInCallback extends BaseResponseCallback<UserSignBean> {

        @Override
        public void onSucceed(Call<ResponseBean<UserSignBean>> call, ResponseCallback<UserSignBean> callback,
                              UserSignBean returnObj, String returnMsg) {
            handleSignInResponse(call, callback, returnObj, returnMsg);
        }

        @Override
        public void onFailed(Call<ResponseBean<UserSignBean>> call,
                             ResponseCallback<UserSignBean> callback, int returnCode, String returnMsg) {
            // A fixed toast is shown for every failed sign-in, whatever returnCode or returnMsg
            // say, and presenter.showSignResult is not called.
            ToastUtils.showToast("签到失败,今天已经签到了呢~");
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        /**
         * On success, the server's message is toasted first, and then the returned bean reaches
         * the view through showSignResult.
         */
        public void handleSignInResponse(Call<ResponseBean<UserSignBean>> call, ResponseCallback<UserSignBean> callback,
                                         UserSignBean returnObj, String returnMsg) {
            ToastUtils.showToast(returnMsg);
            presenter.showSignResult(returnObj);
        }
    }
}
