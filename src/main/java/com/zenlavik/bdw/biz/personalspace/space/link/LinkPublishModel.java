/*
 * Sends the publish request for a link post and routes the outcome back to LinkPublishPresenter.
 * publishLink2 shows loading and then enqueues an asynchronous call. PublishCallback toasts the
 * server message on both success and failure, notifies the presenter only on success, and hides
 * loading in onComplete.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.DataApiClient;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class LinkPublishModel {

    LinkPublishPresenter presenter;

    public LinkPublishModel(LinkPublishPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * One callback instance is created per model and reused by every publish call made through it.
     */
    private final ResponseCallback<Object> callback = new ResponseCallback<>(new PublishCallback());

    private final class PublishCallback extends BaseResponseCallback<Object> {
        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String msg) {
            ToastUtils.showToast(msg);
            presenter.onPublishSucceed();
        }
        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int errorCode, String msg) {
            ToastUtils.showToast(msg);
        }
        @Override
        public  void onComplete() {
            presenter.hideLoading();
        }

    }

    public void publishLink2(String userId, String content, String title, String image, String skip_id) {
        presenter.showLoading();
        // A new DataApiClient is built for each request.
        ApiService service = new DataApiClient(false).getService();
        service.publishLink(userId,content,title,image,skip_id).enqueue(callback);
    }
}
