/*
 * Connects a View2 to an EnterModel. loadDetail forwards the three ids to the model. showDetail
 * passes a result back to the view only while isViewDetached is false, so responses that arrive
 * after detach are dropped.
 */
package com.zenlavik.bdw.biz.details.enter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.EnterBean;

class EnterPresenter extends BasePresenter implements EnterContract.Presenter {
    @Override
    protected Object createModel() {
        return newModel();
    }

    public EnterPresenter(EnterContract.View2 view) {
        super(view);
    }

    public void loadDetail(String id, String userId, String categoryId) {
        ((EnterModel) model).requestDetail(id,userId,categoryId);
    }

    protected EnterModel newModel() {
        return new EnterModel(this);
    }

    @Override
    public void showDetail(EnterBean.EnterDetailBean detail) {
        if (!isViewDetached()) {
            ((EnterContract.View2) view).showDetail(detail);
        }
    }
}
