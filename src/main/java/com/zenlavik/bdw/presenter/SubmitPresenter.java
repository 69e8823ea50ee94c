/*
 * Connects a status view to an AddressEditPresenter model: saveAddress forwards the address fields
 * to the model, and onSubmitSucceeded forwards to the view only while it is attached.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.contract.StatusContract;
import com.zenlavik.bdw.model.AddressEditPresenter;

public class SubmitPresenter extends BasePresenter implements StatusContract.StatusPresenter {

    @Override
    protected Object createModel() {
        return newModel();
    }

    public SubmitPresenter(StatusContract.StatusView view) {
        super(view);
    }

    /**
     * createModel delegates here, and saveAddress casts model to AddressEditPresenter, so an
     * override returning another type would make that cast fail.
     */
    protected AddressEditPresenter newModel() {
        return new AddressEditPresenter(this);
    }

    @Override
    public void onSubmitSucceeded() {
        if (isViewDetached()) {
            return;
        }
        ((StatusContract.StatusView) view).onSubmitSucceeded();
    }

    public void saveAddress(String token, int provinceId, int cityId, int areaId, String name, String mobile, String addr, int addrId) {
        ((AddressEditPresenter) model).saveAddress(token, provinceId, cityId, areaId, name,  mobile,  addr,  addrId);
    }
}
