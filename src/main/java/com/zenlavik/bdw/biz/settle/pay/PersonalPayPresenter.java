/*
 * Passes pay-code loading from the view to PersonalPayModel and returns the loaded codes to the
 * view, dropping them once the view is detached.
 */
package com.zenlavik.bdw.biz.settle.pay;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.order.PersonalPayCodeBean;

class PersonalPayPresenter extends BasePresenter implements PersonalPayContract.Presenter {

    PersonalPayPresenter(PersonalPayContract.View2 view) {
        super(view);
    }

    @Override
    protected PersonalPayModel createModel() {
        return new PersonalPayModel(this);
    }

    @Override
    public void showPayCode(PersonalPayCodeBean payCode) {
        if (!isViewDetached()) {
            ((PersonalPayContract.View2) view).showPayCode(payCode);
        }
    }

    /**
     * Relies on createModel having built a PersonalPayModel.
     */
    public void loadPayCode(String shopId) {
        ((PersonalPayModel) model).loadPayCode(shopId);
    }
}
