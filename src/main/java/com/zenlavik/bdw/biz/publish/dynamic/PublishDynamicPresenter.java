package com.zenlavik.bdw.biz.publish.dynamic;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

/**
 * Connects the dynamic publish screen with its model. Results reach the view only while it is
 * attached.
 */
class PublishDynamicPresenter extends BasePresenter<PublishDynamicModel, PublishDynamicContract.PublishDynamicViewContract>
        implements PublishDynamicContract.PublishDynamicPresenterContract {


    PublishDynamicPresenter(PublishDynamicContract.PublishDynamicViewContract viewContract) {
        super(viewContract);
    }

    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> list) {

    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> list) {
        // Results that arrive after the view has detached are dropped rather than delivered to a
        // dead screen.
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
        // Goes through newModel() so a subclass can supply a different model.
        return newModel();
    }

    public void publish(String title, String cover, String images, int category_id, String category_name, int display_type, String look_range, String link_url, String content) {
        // Arguments pass through in the same order, so this signature and the model's must stay
        // aligned.
        model.publish(title, cover, images, category_id, category_name, display_type, look_range, link_url, content);
    }


    public void saveDraft(String categoryId) {
        model.loadCategories(categoryId);
    }

    protected PublishDynamicModel newModel() {
        return new PublishDynamicModel(this);
    }
}
