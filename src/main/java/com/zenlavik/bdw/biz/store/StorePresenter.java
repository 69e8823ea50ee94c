/*
 * Acts both as presenter and as the model's view. StoreModel is created with this presenter as its
 * StoreDataView, so loadAds and loadGoods go to the model and its results come back through the
 * show and append methods here. Those forward to the real view only while it is attached.
 */
package com.zenlavik.bdw.biz.store;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

/**
 * Sends the store screen's ad and goods requests through StoreModel and relays the results to the
 * view while it is attached.
 */
class StorePresenter extends BasePresenter<StoreModel, StoreContract.StoreDataView> implements StoreContract.StoreDataView {

    StorePresenter(StoreContract.StoreDataView view) {
        super(view);
    }

    @Override
    protected StoreModel createModel() {
        // Passing this, not the view, is what routes every model result through the attachment
        // checks below.
        return new StoreModel(this);
    }

    public void loadAds(String siteId, String cityId, String ext) {
        model.loadAds(siteId, cityId, ext);
    }

    public void loadGoods(int accountType, String keyword, String cityId, String areaId, String goodsCate,
                          String shopCate, String orderBy, String sort, boolean reset) {
        model.loadGoods(accountType, keyword, cityId, areaId, goodsCate, shopCate, orderBy, sort, reset);
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> ads) {
        // Results can arrive after the screen has detached; they are dropped then.
        if (!isViewDetached()) view.showAds(ads);
    }

    @Override
    public void showCates(List<LibraryCateBean.CateListBean> category) {
        if (!isViewDetached()) view.showCates(category);
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) view.hideRefresh();
    }

    @Override
    public void showPage(List list, boolean hasNextPage) {
        if (!isViewDetached()) view.showPage(list, hasNextPage);
    }

    @Override
    public void appendPage(List list, boolean hasNextPage) {
        if (!isViewDetached()) view.appendPage(list, hasNextPage);
    }

    @Override
    public void showError(String msg) {
        if (!isViewDetached()) view.showError(msg);
    }
}
