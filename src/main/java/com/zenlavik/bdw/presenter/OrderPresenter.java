/*
 * Sends social contact and collection QR code requests to a SocialContactModel built with this
 * presenter as its callback. It relays the model's showData and reload calls to the pay view only
 * while that view is attached. loadSocialInfo and editSocialInfo cover the WeChat and QQ contact
 * details. refreshData and saveDraft fetch and edit the collection QR code together with a real
 * name and account.
 */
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

    /**
     * The data comes as a plain Object, so the view must know its shape for whichever request
     * produced it.
     */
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

    public void loadSocialInfo() {
        ((SocialContactModel)model).loadSocialInfo();
    }

    /**
     * Fetches the collection QR code, not the social info that loadSocialInfo loads.
     */
    public void refreshData() {
        ((SocialContactModel)model).loadGatheringQRCode();
    }

    public void editSocialInfo(String wechatUrl, String wechatCode, String wechatPhone, String qqUrl, String qqCode, String qqPhone) {
        ((SocialContactModel)model).editSocialInfo(wechatUrl, wechatCode, wechatPhone, qqUrl,qqCode,qqPhone);
    }

    /**
     * Goes to editGatheringQRCode, so this submits the QR code, real name and account as an edit.
     */
    public void saveDraft(String qrCode, String realName, String account) {
        ((SocialContactModel)model).editGatheringQRCode(qrCode, realName, account);
    }
}
