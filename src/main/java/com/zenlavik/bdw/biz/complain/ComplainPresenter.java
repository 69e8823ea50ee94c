/*
 * Sits between ComplainActivity and ComplainModel. The activity's requests go to the model, and
 * the model's results come back through the View2 methods, which reach the activity only while the
 * view is attached. createModel builds the model through newModel with this presenter as its
 * receiver, and the view is the one passed to the constructor.
 */
package com.zenlavik.bdw.biz.complain;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.complain.ComplainBean;
import com.zenlavik.bdw.biz.publish.PublishUtils;

import java.util.List;

class ComplainPresenter extends BasePresenter implements ComplainContract.Presenter {

    @Override
    protected ComplainModel createModel() {
        return newModel();
    }

    ComplainPresenter(ComplainContract.View2 view) {
        super(view);
    }

    protected ComplainModel newModel() {
        return new ComplainModel(this);
    }

    @Override
    public void showComplainList(List<ComplainBean> listBeanList) {
        // Results that arrive after the activity has detached are dropped instead of touching its
        // views.
        if (!isViewDetached()) {
            ((ComplainContract.View2) view).showComplainList(listBeanList);
        }
    }

    @Override
    public void onSubmitSucceed() {
        if (!isViewDetached()) {
            ((ComplainContract.View2) view).onSubmitSucceed();
        }
    }

    @Override
    public void showSubmitting() {
        if (!isViewDetached()) {
            ((ComplainContract.View2) view).showSubmitting();
        }
    }

    /**
     * Only delegates; the model itself raises the loading state.
     */
    public void requestDetails(int pid) {
        ((ComplainModel) model).requestDetails(pid);
    }

    /**
     * The activity passes modelType, title and image as model_type, title and image. Only
     * image goes through PublishUtils.stripDomain; the rest reach the model unchanged.
     */
    public void submitComplain(int support_id, String position_url, String attach, String passive_user_id, String passive_shop_id,
                               String model_type, String title, String image, String content) {
        ((ComplainModel) model).submitComplain(support_id, position_url, attach, passive_user_id, passive_shop_id,
                model_type, title, PublishUtils.stripDomain(image), content);
    }

}
