/*
 * Relays comment submission from the view to the model and passes the success result back to the
 * view, if one is still attached.
 */
package com.zenlavik.bdw.biz.deal.comment;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;

class CommentPresenter extends BasePresenter implements CommentContract.Presenter {

    CommentPresenter(CommentContract.View2 view2) {
        super(view2);
    }

    @Override
    protected CommentModel createModel() {
        return new CommentModel(this);
    }


    public void submitComment(String orderId, int score, String urls, String content, String nickname, String face) {
        ((CommentModel) model).submitComment(orderId, score, urls, content, nickname, face);
    }

    @Override
    public void onCommentSucceed() {
        // If the screen was detached before the response arrived, the success is dropped instead
        // of calling a missing view.
        if (isViewDetached()) return;
        ((CommentContract.View2) view).onCommentSucceed();
    }
}
