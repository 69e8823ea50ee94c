/*
 * Sends the detail screen's network requests (paged comment list, reply post and delete) and
 * reports the results to the presenter. Comment loading keeps a page counter: a refresh sets it to
 * 1 and each successful page adds one. A response is shown as a new list when the counter was 1
 * and appended otherwise. Only the callback of the most recently sent comment request acts on its
 * result.
 */
package com.zenlavik.bdw.suggest.detail;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.bean.suggest.SuggestDetailBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

class SuggestDetailModel extends ResponseHandler<SuggestDetailPresenter> {
    SuggestDetailModel(SuggestDetailPresenter presenter) {
        super(presenter);
    }

    @Override
    protected void onSucceed(Object object) {
        presenter.onDeleteSucceed();
    }

    /**
     * Next page to request. It starts at 1.
     */
    private int page = 1;
    /**
     * One callback is reused for every comment request. commentsCall tells it which call is
     * current.
     */
    private final ResponseCallback<SuggestDetailBean> commentsCallback = new ResponseCallback<>(new CommentsCallback());
    private Call<ResponseBean<SuggestDetailBean>> commentsCall;

    public void loadComments(String suggestId, boolean isRefresh) {
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("id", suggestId);
        if (isRefresh) {
            page = 1;
        }
        urlMaker.addParam("page", page);
        Call<ResponseBean<SuggestDetailBean>> request =
                new MainApiClient(false).getService().getSuggestCommentList(urlMaker.buildParams());
        // Set before enqueue so the identity check in the callback sees this call.
        commentsCall = request;
        request.enqueue(commentsCallback);
    }

    private final class CommentsCallback extends BaseResponseCallback<SuggestDetailBean> {

        @Override
        public void onSucceed(Call<ResponseBean<SuggestDetailBean>> call, ResponseCallback<SuggestDetailBean> callback, SuggestDetailBean bean, String message) {
            // Older responses are dropped. Otherwise a load-more result arriving after a refresh
            // had reset page to 1 would be shown on top of the new list.
            if (call != commentsCall) {
                return;
            }
            if (bean != null) {
                presenter.showSuggestInfo(bean.info);

                // Worked out for the page just loaded, before the counter moves on.
                boolean hasNextPage = bean.hasNextPage(page);

                if (page == 1) {
                    presenter.showPage(bean.data, hasNextPage);
                } else {
                    presenter.appendPage(bean.data, hasNextPage);
                }

                // After a refresh, page 1 loads and page becomes 2. The next load-more asks for
                // page 2, appends it, and page becomes 3. Failures leave page unchanged, so a
                // retry asks for the same page.
                page++;
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int ret, String message) {
            if (call != commentsCall) {
                return;
            }
            // A first-page failure shows the message. Later-page failures go to the adapter's
            // error state.
            if (page == 1) {
                presenter.showMessage(message);
            } else {
                presenter.showError(message);
            }
        }

        @Override
        public void onComplete() {
            // Not tied to commentsCall, so any finished comment request hides the loading state.
            presenter.hideLoading();
        }
    }

    private ResponseCallback<SingleFieldBean> submitCallback = new ResponseCallback<>(new SubmitCallback());

    public void postReply(String content, String sid, String uid) {
        presenter.showLoading();
        // A reply to the suggestion itself sends a null uid.
        new MainApiClient(false).getService()
                .postSuggest(BaseApp.getToken(), content, sid, uid).enqueue(submitCallback);
    }

    private final class SubmitCallback extends BaseResponseCallback<SingleFieldBean> {

        @Override
        public void onSucceed(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> callback, SingleFieldBean bean, String message) {
            if (bean != null) {
                // getData() is passed on as the new reply's id.
                presenter.onReplySucceed(bean.getData());
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int ret, String message) {
            // Shown directly, not through the presenter.
            ToastUtils.showToast(message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }
    }

    public void deleteReply(String sid) {
        presenter.showLoading();
        // The outcome is handled by deleteCallback.
        new MainApiClient(false).getService()
                .deleteSuggest(BaseApp.getToken(), sid).enqueue(deleteCallback);
    }
}
