/*
 * Presents the coupon page: it creates a DiscountsLoader as its model and forwards the loader's
 * paged-list results to the view. Each forwarding method casts view to DiscountsViewContract
 * before the call.
 */
package com.zenlavik.bdw.activity.My.discounts;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;

import java.util.List;

public class DiscountsPresenter extends BasePresenter implements DiscountsContract.DiscountsPresenterContract {
    @Override
    protected Object createModel() {
        return newModel();
    }

    @Override
    public void showPage(List list, boolean hasMore) {
        ((DiscountsContract.DiscountsViewContract) view).showPage(list, hasMore);
    }

    @Override
    public void appendPage(List list, boolean hasMore) {
        ((DiscountsContract.DiscountsViewContract) view).appendPage(list, hasMore);

    }

    @Override
    public void showError(String message) {
        ((DiscountsContract.DiscountsViewContract) view).showError(message);

    }

    @Override
    public void hideRefresh() {
        ((DiscountsContract.DiscountsViewContract) view).hideRefresh();

    }

    protected DiscountsLoader newModel() {
        // The loader gets this presenter so its response callbacks can call the forwarding methods
        // here.
        return new DiscountsLoader(this);
    }

    protected DiscountsPresenter() {
        // The base presenter is constructed with a null view.
        super(null);
    }
}
