/*
 * MVP presenter for detail screens. It owns a BaseDetailsPresenter model, chosen by the factory
 * from the page tag, and also implements the view contract, so the model calls back into it. Each
 * public action only delegates to the model. Each view callback is passed on to the real view only
 * while that view is attached, so responses that arrive after detach are dropped.
 */
package com.zenlavik.bdw.biz.details;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;

import java.util.List;

/**
 * 为详情页面而写
 */
public class DetailsPresenter extends BasePresenter implements
        DetailsContract.DetailsViewAlias<NewsDetailBean, NewsEditDetailsBean> {
    public DetailsPresenter(DetailsContract.DetailsView<NewsDetailBean, NewsEditDetailsBean> view, String tag) {
        super(view, tag);
    }

    /**
     * Returns the request object chosen by the tag; getModel casts the stored model back to
     * BaseDetailsPresenter.
     */
    @Override
    protected Object createModel() {
        return createPresenter();
    }

    protected BaseDetailsPresenter createPresenter() {
        // Passes this object as the model's view, so every callback from the model comes back
        // through the attach-checked methods below.
        return DetailsPresenterFactory.createPresenter(this, tag);
    }

    /**
     * Goes through updateDetail, so both entry points share one attach check.
     */
    @Override
    public void showDetail(NewsDetailBean detail) {
        updateDetail(detail);
    }

    @Override
    public void showEditDetails(NewsEditDetailsBean detailTwo) {
        updateEditDetails(detailTwo);
    }

    /**
     * Called by the model when detail data arrives, and shown through the view's showDetail.
     */
    public void updateDetail(NewsDetailBean data) {
        if (!isViewDetached()) {
            view().showDetail(data);
        }
    }

    @Override
    public void showLoading5() {
        if (!isViewDetached()) {
            view().showLoading5();
        }
    }

    @Override
    public void onDetailComplete() {
        if (!isViewDetached()) {
            view().onDetailComplete();
        }
    }

    @Override
    public void onFollowSuccess() {
        if (!isViewDetached()) {
            view().onFollowSuccess();
        }
    }

    @Override
    public void onCommentPraiseSuccess() {
        if (!isViewDetached()) {
            view().onCommentPraiseSuccess();
        }
    }

    @Override
    public void onPraiseSuccess() {
        if (!isViewDetached()) {
            view().onPraiseSuccess();
        }
    }

    @Override
    public void showComment(NewsCommentBean.ListBean data, boolean newFirst) {
        if (!isViewDetached()) {
            view().showComment(data, newFirst);
        }
    }

    @Override
    public void showMessage4(String message) {
        // Forwarded with the attach check, like the other callbacks.
        if (!isViewDetached()) {
            view().showMessage4(message);
        }
    }

    /**
     * Called by the model's edit-details callback, and shown through the view's showEditDetails.
     */
    public void updateEditDetails(NewsEditDetailsBean data) {
        if (!isViewDetached()) {
            view().showEditDetails(data);
        }
    }

    public void copyDynamic(int id, int userId) {
        getModel().copyDynamic2(id, userId);
    }

    public void copySomething(int userId, int id, String type) {
        getModel().copySomething2(userId, id, type);
    }

    public void loadDetail(String key) {
        getModel().loadDetail(key);
    }

    public void loadComments(String id, boolean reset) {
        getModel().loadComments(id, reset);
    }

    public void followUser(String userId) {
        getModel().followUser(userId);
    }

    public void praiseComment(int commentId) {
        getModel().praiseComment(commentId);
    }

    public void praise(int keyId) {
        getModel().praise(keyId);
    }

    public void postComment(int keyId, String content) {
        getModel().postComment(keyId, content);
    }

    public void loadEditDetails(String id) {
        getModel().loadEditDetails(id);
    }

    @Override
    public void showPage(List<Object> data, boolean hasMore) {
        if (!isViewDetached()) {
            view().showPage(data, hasMore);
        }
    }

    @Override
    public void appendPage(List<Object> data, boolean hasMore) {
        if (!isViewDetached()) {
            view().appendPage(data, hasMore);
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (!isViewDetached()) {
            view().showError(errorMessage);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            view().hideRefresh();
        }
    }

    /**
     * An unchecked cast of the view stored by the base class to the detail contract.
     */
    private DetailsContract.DetailsView<NewsDetailBean, NewsEditDetailsBean> view() {
        return (DetailsContract.DetailsView<NewsDetailBean, NewsEditDetailsBean>) view;
    }

    /**
     * Requires that createModel produced a BaseDetailsPresenter; any other model type would fail
     * this cast.
     */
    private BaseDetailsPresenter getModel() {
        return (BaseDetailsPresenter) model;
    }

    /**
     * Null until loadDetail has run on the model.
     */
    public String getRequestUrl() {
        return getModel().getRequestUrl();
    }
}
