/*
 * Drives a paged integral log list. requestDetails asks the IntegralLogPresenter model to load,
 * and the model answers through showPage, appendPage, showError and hideRefresh, each of which
 * reaches the view only while it is attached.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.CheckIntegralDetailsBean;
import com.zenlavik.bdw.contract.IntegralDetailsContract;
import com.zenlavik.bdw.model.IntegralLogPresenter;

import java.util.List;

public class IntegralDetailPresenter extends BasePresenter<IntegralLogPresenter, IntegralDetailsContract.IntegralDetailsView> implements IntegralDetailsContract.IntegralDetailsPresenter {

    public IntegralDetailPresenter(IntegralDetailsContract.IntegralDetailsView view) {
        super(view);
    }

    @Override
    protected IntegralLogPresenter createModel() {
        return new IntegralLogPresenter(this);
    }

    /**
     * Takes no page number or token, so which page is fetched is tracked outside this class.
     */
    public void requestDetails() {
        model.loadIntegralLogs();
    }

    @Override
    public void showPage(List<CheckIntegralDetailsBean> data, boolean hasNextPage) {
        if (!isViewDetached()) {
            view.showPage(data, hasNextPage);
        }
    }

    @Override
    public void appendPage(List<CheckIntegralDetailsBean> data, boolean hasNextPage) {
        if (!isViewDetached()) {
            view.appendPage(data, hasNextPage);
        }
    }

    @Override
    public void showError(String errMessage) {
        if (!isViewDetached()) {
            view.showError(errMessage);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            view.hideRefresh();
        }
    }
}
