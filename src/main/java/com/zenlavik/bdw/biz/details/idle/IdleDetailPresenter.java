/*
 * Connects the idle-item detail screen to its model. Load, praise, comment and edit-info calls are
 * passed straight to the model. The model's results come back through the show and hide methods,
 * which forward to the view only while it is still attached. createModel builds the model as an
 * IdleDetailRequest bound to this presenter, so each result returns to the same instance that
 * issued the request.
 */
package com.zenlavik.bdw.biz.details.idle;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.details.IdleDetailBean;
import com.zenlavik.bdw.bean.space.details.IdleListBean;
import com.zenlavik.bdw.biz.details.source2.IdleDetailRequest;
import com.zenlavik.bdw.biz.publish.idle.IdleEditInfo;

import java.util.List;

public class IdleDetailPresenter extends BasePresenter<IdleDetailsModel, IdleDetailContract.CommentContractView<IdleDetailBean, IdleEditInfo>>
        implements IdleDetailContract.CommentPresenter<IdleDetailBean, IdleEditInfo> {

    public IdleDetailPresenter(IdleDetailContract.CommentContractView<IdleDetailBean, IdleEditInfo> view) {
        super(view);
    }

    @Override
    protected IdleDetailsModel createModel() {
        // The request object keeps this presenter as its callback target, so nothing else has to
        // be wired after construction.
        return new IdleDetailRequest(this);
    }

    public void showDetail(IdleDetailBean detailBean) {
        // The detached check drops results that arrive after the view has gone, so a late network
        // callback does not touch a destroyed screen; every view-facing method below repeats the
        // same guard.
        if (!isViewDetached())
            view.showData(detailBean);
    }

    @Override
    public void showDetailLoading() {
        if (!isViewDetached())
            view.showDetailLoading();
    }

    @Override
    public void hideDetailLoading() {
        if (!isViewDetached())
            view.hideDetailLoading();
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showNoData() {
        if (!isViewDetached())
            view.showNoData();
    }

    @Override
    public void showPraiseSucceeded() {
        if (!isViewDetached())
            view.showPraiseSucceeded();
    }

    @Override
    public void showUnpraised() {
        if (!isViewDetached())
            view.showUnpraised();
    }

    /**
     * Delegates without checks; the model shows the detail spinner before it sends the request and
     * hides it in the detail callback's onComplete.
     */
    public void loadDetail(String userId, String lifeId) {
        model.loadDetail(userId, lifeId);
    }

    /**
     * refresh=true restarts from page 1, while false asks for the model's current page and is
     * ignored once the model has marked the list exhausted.
     */
    public void loadList(String idleId, boolean refresh) {
        model.loadList(idleId, refresh);
    }

    public void doPraise(int idleId, int userId) {
        model.doPraise(idleId, userId);
    }

    public void sendComment(int userId, String postId, String replyCommentId, String content) {
        model.sendComment(userId, postId, replyCommentId, content);
    }

    public void loadEditInfo(String lifeId, String userId) {
        model.loadEditInfo(lifeId, userId);
    }

    @Override
    public void showComments(IdleListBean.DataBean item, boolean isFirst) {
        if (!isViewDetached())
            view.showComments(item, isFirst);
    }

    /**
     * Routes through showDetail so the detached guard also applies to results that arrive from the
     * model side.
     */
    @Override
    public void onDetailLoaded(IdleDetailBean data) {
        showDetail(data);
    }

    @Override
    public void onPublishLoaded(IdleEditInfo data) {
        showPublish(data);
    }

    public void showPublish(IdleEditInfo data) {
        if (!isViewDetached())
            view.showPublishData(data);
    }

    @Override
    public void showPage(List<Object> items, boolean hasNext) {
        if (!isViewDetached())
            view.showPage(items, hasNext);
    }

    @Override
    public void appendPage(List<Object> items, boolean hasNext) {
        if (!isViewDetached())
            view.appendPage(items, hasNext);
    }

    @Override
    public void showError(String errorMsg) {
        if (!isViewDetached())
            view.showError(errorMsg);
    }
}
