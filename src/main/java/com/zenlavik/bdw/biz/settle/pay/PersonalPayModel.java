/*
 * Loads a shop's payment codes for PersonalPayPresenter. loadPayCode shows loading, sends shop_id
 * as a parameter and enqueues the request with the one callback field. That callback reports back
 * to this model as its listener. Data on success goes to the presenter; a failure passes its
 * message on; an empty response does nothing; onComplete hides loading.
 */
package com.zenlavik.bdw.biz.settle.pay;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.order.PersonalPayCodeBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

class PersonalPayModel implements ResponseCallback.OnResponseListener {

    private final PersonalPayPresenter presenter;

    /**
     * One callback, with this model as listener, is reused for each request.
     */
    private final ResponseCallback<PersonalPayCodeBean> callback = new ResponseCallback<>(this);

    PersonalPayModel(PersonalPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
        handlePayCode(call, callback, (PersonalPayCodeBean) data, message);
    }

    @Override
    public void onComplete() {
        presenter.hideLoading();
    }

    @Override
    public void onEmpty(Call call, ResponseCallback callback, int code, String message) {
    }

    @Override
    public void onFailed(Call call, ResponseCallback callback, int code, String message) {
        presenter.showMessage(message);
    }


    public void loadPayCode(String shopId) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("shop_id", shopId);
        ApiService service = new ApiClientFactory(false).getService();
        service.getOrderPayCode(maker.buildParams()).enqueue(callback);
    }

    public void handlePayCode(Call<ResponseBean<PersonalPayCodeBean>> call, ResponseCallback<PersonalPayCodeBean> callback, PersonalPayCodeBean data, String message) {
        // A success with null data shows nothing, but onComplete still hides loading.
        if (data != null) {
            presenter.showPayCode(data);
        }
    }
}
