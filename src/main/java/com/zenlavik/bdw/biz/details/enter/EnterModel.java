/*
 * Sits between EnterPresenter and a network callback. requestDetail reports loading to the
 * presenter. The inner EnterCallback, wrapped in a ResponseCallback, sends success to showDetail,
 * failure to a toast plus showMessage, and completion to hideLoading.
 */
package com.zenlavik.bdw.biz.details.enter;

import com.zenlavik.bdw.bean.EnterBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class EnterModel {
    /**
     * EnterCallback is an inner class, so every callback it gets reaches this model's presenter
     * field.
     */
    private final ResponseCallback<EnterBean.EnterDetailBean> callback = new ResponseCallback<>(new EnterCallback());

    private final EnterPresenter presenter;

    public EnterModel(EnterPresenter presenter) {
        this.presenter = presenter;
    }

    public void requestDetail(String id, String userId, String categoryId) {
        presenter.showLoading();
    }

    private final class EnterCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String msg) {
            // The raw Object payload is cast to EnterDetailBean. Any other payload type throws
            // ClassCastException here.
            handleDetail(call, callback, (EnterBean.EnterDetailBean) data, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleDetail(Call<ResponseBean<EnterBean.EnterDetailBean>> call,
                ResponseCallback<EnterBean.EnterDetailBean> callback, EnterBean.EnterDetailBean detail, String msg) {
            // A null detail skips showDetail, which leaves the views as they were.
            if (detail != null) {
                presenter.showDetail(detail);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            // The failure text is shown as a toast and also passed on through showMessage.
            ToastUtils.showToast(msg);
            presenter.showMessage(msg);
        }
    }


}
