/*
 * Forwards a shop's music edit to a ShopMusicPresenter model built with this presenter as its
 * callback. It passes that model's showSuccess and showSubmitResult replies to the feedback view,
 * but only while the view is still attached.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.contract.FeedbackContract;
import com.zenlavik.bdw.model.ShopMusicPresenter;

public class AccountPresenter extends BasePresenter implements FeedbackContract.FeedbackPresenter {

    @Override
    protected Object createModel() {
        return buildModel();
    }

    public AccountPresenter(FeedbackContract.FeedbackView view) {
        super(view);
    }

    /**
     * The model gets this presenter so its results come back through showSuccess and
     * showSubmitResult. The cast in editMusic expects model to hold an object of this type.
     */
    protected ShopMusicPresenter buildModel() {
        return new ShopMusicPresenter(this);
    }

    @Override
    public void showSuccess() {
        if(!isViewDetached()) {
            ((FeedbackContract.FeedbackView) view).showSuccess();
        }
    }

    /**
     * 显示数据
     *
     * @param data
     */
    @Override
    public void showSubmitResult(String data) {
        if(!isViewDetached()) {
            ((FeedbackContract.FeedbackView) view).showSubmitResult(data);
        }
    }

    public void editMusic(String shopId, String music) {
        ((ShopMusicPresenter)model).editMusic(shopId, music);
    }
}
