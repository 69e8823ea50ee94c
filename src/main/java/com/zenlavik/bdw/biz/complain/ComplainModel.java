/*
 * Makes the two network calls of the complaint screen and reports their progress to
 * ComplainPresenter. requestDetails fetches the reasons for a pid, and ComplainCallback either
 * shows the list or reports the failure, then ends loading. submitComplain posts the chosen reason
 * and page details, and onSuccess reports a successful submit to the presenter. Both calls are
 * asynchronous through Retrofit's enqueue, and each first tells the presenter to show a busy
 * state.
 */
package com.zenlavik.bdw.biz.complain;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.complain.ComplainBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import java.util.List;

import retrofit2.Call;

class ComplainModel extends ResponseHandler<ComplainPresenter> {

    /**
     * A single wrapper reused by every requestDetails call.
     */
    private final ResponseCallback<List<ComplainBean>> callback = new ResponseCallback<>(new ComplainCallback());

    ComplainModel(ComplainPresenter presenter) {
        super(presenter);
    }

    @Override
    protected void onSuccess(Object data) {
        presenter.onSubmitSucceed();
    }

    public void requestDetails(int pid) {
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // pid is the only query parameter of the details request.
        urlMaker.addParam("pid", pid);
        Call<ResponseBean<List<ComplainBean>>> call = new MainApiClient(false).getService().getComplainDetails(urlMaker.buildParams());
        call.enqueue(callback);
    }

    public void submitComplain(int support_id, String position_url, String attach, String passive_user_id, String passive_shop_id,
                               String model_type, String title, String image, String content) {
        presenter.showSubmitting();
        // The current user's id from BaseApp is inserted after support_id; all other arguments
        // keep the order they were received in.
        new MainApiClient(false).getService().postComplain(
                support_id,
                BaseApp.getUserId(),
                position_url,
                attach,
                passive_user_id,
                passive_shop_id,
                model_type,
                title,
                image,
                content).enqueue(submitCallback);
    }

    private final class ComplainCallback extends BaseResponseCallback<List<ComplainBean>> {

        @Override
        public void onComplete() {
            // hideLoading returns the activity's state layout to its content view.
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<List<ComplainBean>>> call, ResponseCallback<List<ComplainBean>> cb,
                              List<ComplainBean> listBeanList, String message) {
            presenter.showComplainList(listBeanList);
        }

        @Override
        public void onFailed(Call<ResponseBean<List<ComplainBean>>> call, ResponseCallback<List<ComplainBean>> cb, int errorCode, String message) {
            // The activity shows its error state for this and does not display the text.
            presenter.showMessage(message);
        }

    }

}
