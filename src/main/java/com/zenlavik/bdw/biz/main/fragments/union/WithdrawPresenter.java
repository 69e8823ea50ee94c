/*
 * Connects a withdrawal view to WithdrawModel. createModel builds the model with this presenter,
 * so requests go from view to presenter to model. The model's results come back through the
 * contract methods, which the presenter passes unchanged to the view.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.BalanceBean;

public class WithdrawPresenter extends BasePresenter<WithdrawModel, WithdrawContract.WithdrawView>
        implements WithdrawContract.WithdrawPresenterContract {
    public WithdrawPresenter(WithdrawContract.WithdrawView view) {
        super(view);
    }

    /**
     * The arguments reach the model in the same order.
     */
    public void addDrawal(String drawal, String bankId, String payPas, String verifyCode) {
        model.addDrawal2(drawal, bankId, payPas, verifyCode);
    }

    public void loadBalance(String userId) {
        model.loadBalance(userId);
    }

    @Override
    public void showBalance(BalanceBean data) {
        view.showBalance(data);
    }

    @Override
    public void showSubmitSuccess(String drawal_id) {
        view.showSubmitSuccess(drawal_id);
    }

    @Override
    public void showSubmitError(String mssage) {
        view.showSubmitError(mssage);
    }

    @Override
    protected WithdrawModel createModel() {
        return new WithdrawModel(this);
    }
}
