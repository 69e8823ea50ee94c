/*
 * Presenter that starts bank-list loads through BankModel and forwards the resulting list to the
 * bound BankView. The cast in loadBanks expects the model to be the BankModel that createModel
 * builds with this presenter as its receiver.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.BankBean;

import java.util.List;

public class BankPresenter extends BasePresenter implements BankContract.BankPresenterContract {
    public BankPresenter(BankContract.BankView view) {
        super(view);
    }

    @Override
    public void showBankList(List<BankBean> banks) {
        ((BankContract.BankView) this.view).showBankList(banks);
    }

    public void loadBanks(String keyword) {
        ((BankModel)model).loadBankList(keyword);
    }

    @Override
    protected BankModel createModel() {
        return new BankModel(this);
    }
}
