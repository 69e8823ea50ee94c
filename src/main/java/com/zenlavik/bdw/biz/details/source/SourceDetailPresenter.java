/*
 * Sits between the detail screen and SourceDetailModel. The request methods forward to the model,
 * and the display methods that the model calls back forward to the view. Each display method
 * checks isViewDetached first, so replies arriving after the screen is gone are dropped instead of
 * reaching it. The model comes from createModel, which delegates to createSourceModel, and the
 * request methods cast the model field back to SourceDetailModel.
 */
package com.zenlavik.bdw.biz.details.source;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.biz.details.DetailsContract;

import java.util.List;

class SourceDetailPresenter extends BasePresenter
        implements DetailsContract.DetailsViewAlias<SourceDetailBean, SourceDetailBean> {
    /**
     * Delegates to createSourceModel, so a subclass can supply its own SourceDetailModel by
     * overriding that one method.
     */
    @Override
    protected Object createModel() {
        return createSourceModel();
    }

    /**
     * The view-facing showDetail and the model-facing showSourceDetail both end at the view's
     * showDetail.
     */
    @Override
    public void showDetail(SourceDetailBean obj) {
        showSourceDetail(obj);
    }

    public SourceDetailPresenter(DetailsContract.DetailsView<SourceDetailBean, SourceDetailBean> view) {
        super(view);
    }

    @Override
    public void showPage(List<Object> contents, boolean isHasNextPage) {
        // Every forwarding method below uses this same detach guard and cast to DetailsView.
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).showPage(contents, isHasNextPage);
        }
    }

    @Override
    public void appendPage(List<Object> contents, boolean isHasNextPage) {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).appendPage(contents, isHasNextPage);
        }
    }

    @Override
    public void showError(String error) {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).showError(error);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).hideRefresh();
        }
    }

    public void showSourceDetail(SourceDetailBean bean) {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).showDetail(bean);
        }
    }

    @Override
    public void showLoading5() {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).showLoading5();
        }
    }

    @Override
    public void onDetailComplete() {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).onDetailComplete();
        }
    }

    @Override
    public void onFollowSuccess() {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).onFollowSuccess();
        }
    }

    @Override
    public void onCommentPraiseSuccess() {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).onCommentPraiseSuccess();
        }
    }

    @Override
    public void onPraiseSuccess() {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).onPraiseSuccess();
        }
    }

    /**
     * newFirst is passed through unchanged; the model sends false for a newly submitted comment.
     */
    @Override
    public void showComment(NewsCommentBean.ListBean comment, boolean newFirst) {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).showComment(comment, newFirst);
        }
    }

    @Override
    public void showMessage4(String msg) {

    }

    @Override
    public void showEditDetails(SourceDetailBean sourceDetailBean) {
        if (!isViewDetached()) {
            ((DetailsContract.DetailsView) view).showEditDetails(sourceDetailBean);
        }
    }

    /**
     * Hands itself to the model, which calls these display methods when replies arrive.
     */
    protected SourceDetailModel createSourceModel() {
        return new SourceDetailModel(this);
    }

    /**
     * Each request method casts model to SourceDetailModel, matching what createSourceModel
     * returns, so an override of createSourceModel must keep returning that type.
     */
    public void requestSourceDetail(String sourceId) {
        ((SourceDetailModel) model).loadSourceDetail(sourceId);
    }

    public void requestComments(String newsId, boolean loadMore) {
        ((SourceDetailModel) model).loadComments(newsId, loadMore);
    }

    public void followUser(String userId) {
        ((SourceDetailModel) model).followUser(userId);
    }

    public void praiseComment(int commentId) {
        ((SourceDetailModel) model).praiseComment(commentId);
    }

    public void praiseSource(int sourceId) {
        ((SourceDetailModel) model).praiseSource(sourceId);
    }

    public void submitComment(int newsId, String content) {
        ((SourceDetailModel) model).submitComment(newsId, content);
    }

    public void requestEditDetails(String sourceId) {
        ((SourceDetailModel) model).loadEditDetails(sourceId);
    }

    /**
     * Null until requestSourceDetail has run, since only the detail load stores a client in the
     * model.
     */
    public String getApiToken() {
        return ((SourceDetailModel) model).getApiToken();
    }
}
