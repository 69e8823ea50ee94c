/*
 * Sits between SuggestDetailModel and the activity. The three request methods pass straight to the
 * model, and each result method reaches the view only while it is still attached, so responses
 * that arrive after the screen is gone are dropped.
 */
package com.zenlavik.bdw.suggest.detail;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.suggest.SuggestBean;

import java.util.List;

class SuggestDetailPresenter extends BasePresenter<SuggestDetailModel, SuggestDetailContract.DetailView>
        implements SuggestDetailContract.DetailPresenter {
    SuggestDetailPresenter(SuggestDetailContract.DetailView view) {
        super(view);
    }

    @Override
    public void showPage(List<SuggestBean.DataBeanX.CommentBean.DataBean> list, boolean hasNextPage) {
        // Model callbacks arrive asynchronously, so every forward to the view is guarded the same
        // way.
        if (!isViewDetached()) {
            view.showPage(list, hasNextPage);
        }
    }

    @Override
    public void appendPage(List<SuggestBean.DataBeanX.CommentBean.DataBean> list, boolean hasNextPage) {
        if (!isViewDetached()) {
            view.appendPage(list, hasNextPage);
        }
    }

    @Override
    public void showError(String message) {
        if (!isViewDetached()) {
            view.showError(message);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            view.hideRefresh();
        }
    }

    @Override
    public void showSuggestInfo(SuggestBean.DataBeanX suggestInfo) {
        if (!isViewDetached()) {
            view.showSuggestInfo(suggestInfo);
        }
    }

    @Override
    public void onReplySucceed(String replySid) {
        if (!isViewDetached()) {
            view.onReplySucceed(replySid);
        }
    }

    @Override
    public void onDeleteSucceed() {
        if (!isViewDetached()) {
            view.onDeleteSucceed();
        }
    }

    @Override
    protected SuggestDetailModel createModel() {
        // The model gets this presenter, so all its results come back through the guarded methods
        // above.
        return new SuggestDetailModel(this);
    }


    public void loadComments(String suggestId, boolean isRefresh) {
        model.loadComments(suggestId, isRefresh);
    }

    public void postReply(String content, String sid, String uid) {
        model.postReply(content, sid, uid);
    }

    public void deleteReply(String id) {
        model.deleteReply(id);
    }
}
