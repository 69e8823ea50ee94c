/*
 * Passes panic buying load requests to PanicBuyingModel and relays its paged-list results to the
 * view. Unlike the home page presenter, these methods call the view directly with no attachment
 * check, so results are expected to arrive while the view exists.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;

import java.util.List;

public class PanicBuyingPresenter extends BasePresenter<PanicBuyingModel, PanicBuyingContract.PanicBuyingViewContract> implements PanicBuyingContract.PanicBuyingPresenterContract
{
    public PanicBuyingPresenter(PanicBuyingContract.PanicBuyingViewContract view) {
        super(view);
    }

    @Override
    protected PanicBuyingModel createModel() {
        return new PanicBuyingModel(this);
    }

    @Override
    public void showPage(List list, boolean hasNextPage)
    {
        view.showPage(list, hasNextPage);
    }

    /**
     * Passing isRefresh as true restarts paging at page 1.
     */
    public void loadPanicBuying(String shopId, int status, boolean isRefresh)
    {
        // The model sends status as a decimal string and, when isRefresh is false, continues from
        // its current page.
        model.loadPanicBuying(shopId, status,isRefresh);
    }

    @Override
    public void appendPage(List list, boolean hasNextPage)
    {
        view.appendPage(list, hasNextPage);
    }

    @Override
    public void showError(String msg)
    {
        view.showError(msg);
    }

    @Override
    public void hideRefresh()
    {
        view.hideRefresh();
    }

    @Override
    public void showMessage(String message)
    {
        view.showMessage(message);
    }

    @Override
    public void showEmpty()
    {
        view.showEmpty();
    }
}
