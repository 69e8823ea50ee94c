/*
 * Sends a join request with a token to a JoinGangModel and passes the model's success callback on
 * to the placeholder view.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.contract.PlaceholderContract;
import com.zenlavik.bdw.model.JoinGangModel;

public class MessagePresenter extends BasePresenter implements PlaceholderContract.PlaceholderPresenter {

    @Override
    protected Object createModel() {
        return buildModel();
    }

    public MessagePresenter(PlaceholderContract.PlaceholderView view) {
        super(view);
    }

    protected JoinGangModel buildModel() {
        return new JoinGangModel(this);
    }

    @Override
    public void onSubmitSucceeded() {
        ((PlaceholderContract.PlaceholderView)view).onSubmitSucceeded();
    }

    /**
     * Returns nothing itself; success arrives later through onSubmitSucceeded.
     */
    public void joinGang(String token) {
        ((JoinGangModel) model).joinGang2(token);
    }
}
