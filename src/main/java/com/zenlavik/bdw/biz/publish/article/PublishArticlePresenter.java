/*
 * Sits between the publish view and PublishArticleModel. publish, loadCategories and deleteVideo
 * pass straight to the model, and the model's results come back through the overridden callbacks.
 * Each callback first checks isViewDetached, so a response that arrives after the view has
 * detached is dropped.
 */
package com.zenlavik.bdw.biz.publish.article;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

class PublishArticlePresenter extends BasePresenter<PublishArticleModel, PublishArticleContract
        .View2> implements PublishArticleContract.Presenter {

    PublishArticlePresenter(PublishArticleContract.View2 view) {
        super(view);
    }

    public void publish(String type, String title, int category, String content, int
            style, String picUrl, String articleId, String keywords, String profiles, String writeSign, double price, int isPublic) {
        model.publish(type, title, category, content, style, picUrl, articleId, keywords, profiles, writeSign, price, isPublic);
    }

    @Override
    public void onLoadComplete() {
        if (!isViewDetached()) {
            view.onLoadComplete();
        }
    }

    @Override
    public void onPublishSuccess(String videoId) {
        // Only a finished video deletion reaches here; videoId is the string first passed to
        // deleteVideo.
        if (!isViewDetached()) {
            view.onPublishSuccess(videoId);
        }
    }

    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> cates) {
        if (!isViewDetached()) {
            view.onLibraryCatesLoaded(cates);
        }
    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> cates) {
        if (!isViewDetached()) {
            view.onCateListLoaded(cates);
        }
    }

    public void loadCategories(String type) {
        model.loadCategories(type);
    }

    @Override
    protected PublishArticleModel createModel() {
        // Passes this presenter to the model, which is where the model's callbacks land.
        return new PublishArticleModel(this);
    }

    public void deleteVideo(String videoId) {
        model.deleteVideo(videoId);
    }
}
