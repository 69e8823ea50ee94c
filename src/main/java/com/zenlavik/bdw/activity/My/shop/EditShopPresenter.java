/*
 * Connects EditShopInfoActivity and EditShopModel: the activity's loadInfo and saveInfo calls are
 * passed to the model this presenter creates. The model's results come back through
 * showFieldValue, showDetail and finishPage, which reach the view only while it is still attached.
 */
package com.zenlavik.bdw.activity.My.shop;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.DetailAddressBean;

class EditShopPresenter extends BasePresenter implements EditShopContract.EditShopPresenterContract {

    protected EditShopModel newModel() {
        // The model gets this presenter so its response listeners can call back through it.
        return new EditShopModel(this);
    }

    @Override
    protected Object createModel() {
        // loadInfo and saveInfo below rely on this being an EditShopModel when they cast model.
        return newModel();
    }

    EditShopPresenter(EditShopContract.EditShopViewContract view) {
        super(view);
    }

    @Override
    public void showFieldValue(int type, String value) {
        // A reply that arrives after the view is detached is dropped here instead of updating a
        // closed screen.
        if (!isViewDetached()) {
            ((EditShopContract.EditShopViewContract) view).showFieldValue(type, value);
        }
    }

    @Override
    public void showDetail(int type, DetailAddressBean address) {
        if (!isViewDetached()) {
            ((EditShopContract.EditShopViewContract) view).showDetail(type, address);
        }
    }

    @Override
    public void finishPage() {
        // Same detachment check, so a late save result does not call finish on a detached view.
        if (!isViewDetached()) {
            ((EditShopContract.EditShopViewContract) view).finishPage();
        }
    }


    public void loadInfo(int type) {
        ((EditShopModel) model).loadInfo(type);
    }

    public void saveInfo(int type, String value, String region) {
        ((EditShopModel) model).saveInfo(type, value, region);
    }
}
