/*
 * Sits between the comment fragment and CommentModel. loadComments() passes requests to the model,
 * and the model's page results come back here and reach the view only while it is attached.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.comment.CommentListBean;

import java.util.List;

public class CommentPresenter
        extends BasePresenter
        implements CommentContract.CommentPresenterContract {
    public CommentPresenter(CommentContract.CommentViewContract view) {
        super(view);
    }

    /**
     * loadComments() casts model back to CommentModel, so this must return one; newCommentModel()
     * is the point where a subclass can change it.
     */
    @Override
    protected Object createModel() {
        return newCommentModel();
    }

    @Override
    public void showPage(List<CommentListBean.DataBean> resources, boolean hasMore) {
        // Replies can arrive after the view has detached; in that case they are dropped.
        if (isViewDetached()) return;

        ((CommentContract.CommentViewContract) view).showPage(resources, hasMore);
    }

    @Override
    public void appendPage(List<CommentListBean.DataBean> resources, boolean hasMore) {
        if (isViewDetached()) return;

        ((CommentContract.CommentViewContract) view).appendPage(resources, hasMore);
    }

    @Override
    public void showError(String errorMsg) {
        if (isViewDetached()) return;

        ((CommentContract.CommentViewContract) view).showError(errorMsg);
    }

    @Override
    public void hideRefresh() {
        if (isViewDetached()) return;

        ((CommentContract.CommentViewContract) view).hideRefresh();
    }

    /**
     * The model tracks the page itself, so each call requests the page after the last successful
     * one, and a refresh starts again at page one.
     */
    public void loadComments(String goodsId, boolean isRefresh) {
        ((CommentModel)model).requestComments(goodsId, isRefresh);
    }

    /**
     * The model keeps this presenter so it can report its results.
     */
    protected CommentModel newCommentModel() {
        return new CommentModel(this);
    }
}
