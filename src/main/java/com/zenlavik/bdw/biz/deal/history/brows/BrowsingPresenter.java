/*
 * Connects the browsing view to its model. The base presenter keeps the view, createModel gives
 * the model a reference back to this presenter, loadData passes requests to the model, and
 * onDataLoaded forwards results to the view.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.BrowsingBean;

class BrowsingPresenter extends BasePresenter<BrowsingModel, BrowsingContract.BrowsingViewContract> implements BrowsingContract.BrowsingPresenterContract {

    BrowsingPresenter(BrowsingContract.BrowsingViewContract browsingViewContract) {
        super(browsingViewContract);
    }

    @Override
    protected BrowsingModel createModel() {
        return new BrowsingModel(this);
    }

    public void loadData(String id, String tag) {
        model.requestData(id, tag);
    }

    @Override
    public void onDataLoaded(BrowsingBean bean) {
        view.onDataLoaded(bean);
    }
}
