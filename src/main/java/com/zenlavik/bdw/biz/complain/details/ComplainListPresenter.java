/*
 * Sits between the activity and the loader: the activity's load requests go down to the loader,
 * and each paged result the loader reports goes back to the view only while the view is still
 * attached. loadComplainList casts model to the loader type that createModel builds.
 */
package com.zenlavik.bdw.biz.complain.details;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.complain.ComplainListBean;
import com.zenlavik.bdw.biz.complain.details.ComplainListContract.ComplainListPresenterContract;
import com.zenlavik.bdw.biz.complain.details.ComplainListContract.ComplainListView;

import java.util.List;

class ComplainListPresenter extends BasePresenter implements ComplainListPresenterContract {

    ComplainListPresenter(ComplainListView view) {
        super(view);
    }

    public void loadComplainList(String complainId, String passiveUserId, boolean isRefresh) {
        ((ComplainListLoader) model).loadComplainList(complainId, passiveUserId, isRefresh);
    }

    @Override
    public void showPage(List<ComplainListBean.DataBean> list, boolean hasNextPage) {
        // Results that arrive after the view is detached are dropped.
        if (!isViewDetached()) {
            ((ComplainListView) view).showPage(list, hasNextPage);
        }
    }

    @Override
    public void appendPage(List<ComplainListBean.DataBean> list, boolean hasNextPage) {
        if (!isViewDetached()) {
            ((ComplainListView) view).appendPage(list, hasNextPage);
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (!isViewDetached()) {
            ((ComplainListView) view).showError(errorMsg);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            ((ComplainListView) view).hideRefresh();
        }
    }

    @Override
    protected ComplainListLoader createModel() {
        return createLoader();
    }

    /**
     * A subclass can override this to supply another loader.
     */
    protected ComplainListLoader createLoader() {
        return new ComplainListLoader(this);
    }

}
