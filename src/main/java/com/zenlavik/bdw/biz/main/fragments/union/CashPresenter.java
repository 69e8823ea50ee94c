/*
 * Presenter for the cash list. loadCashList hands the keyword and refresh flag to CashModel, and
 * the model calls showPage, appendPage and hideRefresh, which this class forwards to the bound
 * CashListView.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;

import java.util.List;

public class CashPresenter extends BasePresenter implements CashContract.CashListPresenter {
    public CashPresenter(CashContract.CashListView view) {
        super(view);
    }


    @Override
    public void showError(String text) {

    }

    @Override
    public void showPage(List data, boolean hasNextPage) {
        ((CashContract.CashListView)view).showPage(data,hasNextPage);
    }

    @Override
    public void appendPage(List data, boolean hasNextPage) {
        ((CashContract.CashListView)view).appendPage(data,hasNextPage);
    }

    @Override
    public void hideRefresh() {
        // Of the forwarding methods, only this one checks for a detached view first. It is reached
        // from failed and empty responses, which can arrive after the view is gone.
        if (!isViewDetached())
            ((CashContract.CashListView)view).hideRefresh();
    }

    /**
     * The finish flag arrives in CashModel as isRefresh, where true restarts from page 1.
     */
    public void loadCashList(String keyword, boolean finish) {
        ((CashModel)model).loadCashList(keyword,finish);
    }

    @Override
    protected CashModel createModel() {
        return new CashModel(this);
    }
}
