package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.contract.PayContract;
import com.zenlavik.bdw.model.SocialContactModel;

public class OrderPresenter extends BasePresenter implements PayContract.PayPresenter {

    @Override
    protected Object createModel() {
        return buildModel();
    }

    public OrderPresenter(PayContract.PayView view) {
        super(view);
    }

    protected SocialContactModel buildModel() {
        return new SocialContactModel(this);
    }

    @Override
    public void showData(Object data) {
        if(!isViewDetached()) {
            ((PayContract.PayView) view).showData(data);
        }
    }

    @Override
    public void reload() {
        if(!isViewDetached()) {
            ((PayContract.PayView) view).reload();
        }
    }

    public void loadData() {
        ((SocialContactModel)model).loadSocialInfo();
    }

    public void refreshData() {
        ((SocialContactModel)model).loadGatheringQRCode();
    }

    public void submitForm(String wxOa, String qq, String phone, String email, String any, String siteAddress) {
        ((SocialContactModel)model).editSocialInfo(wxOa, qq, phone, email,any,siteAddress);
    }

    public void saveDraft(String qrCode, String realName, String account) {
        ((SocialContactModel)model).editGatheringQRCode(qrCode, realName, account);
    }
}
