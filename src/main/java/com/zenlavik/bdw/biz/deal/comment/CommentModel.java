/*
 * Sends an order comment to the API and reports a successful response to the presenter through
 * onSuccess.
 */
package com.zenlavik.bdw.biz.deal.comment;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;

class CommentModel extends ResponseHandler<CommentPresenter> {


    CommentModel(CommentPresenter presenter) {
        super(presenter);
    }

    @Override
    protected void onSuccess(Object data) {
        presenter.onCommentSucceed();
    }

    /**
     * Loading is shown before the request is queued asynchronously on the inherited callback. The
     * user id comes from BaseApp instead of a parameter.
     */
    public void submitComment(String orderId, int score, String urls, String content, String nickname, String face) {
        presenter.showLoading();
        new ApiClientFactory(false).create()
                .commentOrder(BaseApp.getUserId(), orderId, score, urls, content, BaseApp.getNickname(), face)
                .enqueue(callback);
    }
}
