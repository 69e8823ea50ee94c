/*
 * Passes pay requests from the screen to the model and forwards the model's results to the view
 * only while isViewDetached returns false.
 */
package com.zenlavik.bdw.biz.settle.pay2;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.pay.WechatDto;

class PayPresenter extends BasePresenter implements PayContract.Presenter {

    @Override
    protected Object createModel() {
        return newModel();
    }

    PayPresenter(PayContract.View2 view) {
        super(view);
    }

    /**
     * createModel delegates here, so a subclass can supply another model.
     */
    protected PayModel newModel() {
        return new PayModel(this);
    }

    /**
     * The base model field is cast, so createModel must have produced a PayModel.
     */
    public void requestPay(String id, String pId, String type) {
        ((PayModel) model).pay(id, pId, type);
    }

    @Override
    public void showWechatPayInfo(WechatDto data) {
        if (!isViewDetached()) {
            ((PayContract.View2) view).showWechatPayInfo(data);
        }
    }

    @Override
    public void showAlipayOrder(String data) {
        if (!isViewDetached()) {
            ((PayContract.View2) view).showAlipayOrder(data);
        }
    }

}
