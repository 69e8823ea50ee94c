/*
 * Connects the publish screen's view to PublishDynamicModel. publish and loadCategories go
 * straight to the model, which makes the network calls. Results come back through the callbacks
 * here, which reach the view only while it is still attached, so a late reply after the screen is
 * gone is dropped.
 */
package com.zenlavik.bdw.biz.publish.dynamic;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

class PublishDynamicPresenter extends BasePresenter<PublishDynamicModel, PublishDynamicContract.PublishDynamicViewContract>
        implements PublishDynamicContract.PublishDynamicPresenterContract {


    PublishDynamicPresenter(PublishDynamicContract.PublishDynamicViewContract viewContract) {
        super(viewContract);
    }

    /**
     * Library category results are dropped here; only the flat category list is passed on to the
     * view.
     */
    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> list) {

    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> list) {
        if (!isViewDetached()) {
            view.onCateListLoaded(list);
        }
    }

    @Override
    public void onLoadComplete() {
        if (!isViewDetached()) {
            view.onLoadComplete();
        }
    }

    @Override
    protected PublishDynamicModel createModel() {
        return newModel();
    }

    public void publish(String tabName, String title, String intro, int cateId, String content, int style, String images, String articleId, String writeSign) {
        model.publish(tabName, title, intro, cateId, content, style, images, articleId, writeSign);
    }


    public void loadCategories(String tabName) {
        model.loadCategories(tabName);
    }

    /**
     * createModel goes through this method, so a subclass can supply a different model.
     */
    protected PublishDynamicModel newModel() {
        return new PublishDynamicModel(this);
    }
}
