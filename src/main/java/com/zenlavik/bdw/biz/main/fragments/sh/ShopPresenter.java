/*
 * Relays results from ShopModel to the attached view and forwards load requests from the view to
 * the model. Each relay method checks isViewDetached first, so replies that arrive after the view
 * has gone are dropped. createModel passes this presenter into the model, which is how ShopModel
 * reports back through the Presenter interface.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.sh.ShopCateBean;

import java.util.List;

public class ShopPresenter extends BasePresenter<ShopModel, ShopContract.View> implements ShopContract.Presenter {
    public ShopPresenter(ShopContract.View view) {
        super(view);
    }

    @Override
    protected ShopModel createModel() {
        // A new model is given this presenter as the only receiver of its results.
        return new ShopModel(this);
    }

    @Override
    public void showSpecialCategories(List<ShopCateBean.SpeDataBean> list) {
        if (!isViewDetached()) {
            view.showSpecialCategories(list);
        }
    }

    @Override
    public void showAds(List<ShopBean.AdBean.AdListBean> list) {
        if (!isViewDetached()) {
            view.showAds(list);
        }
    }

    @Override
    public void showPage(List<ShopBean.ListBean> list, boolean hasNext) {
        if (!isViewDetached()) {
            view.showPage(list, hasNext);
        }
    }

    @Override
    public void appendPage(List<ShopBean.ListBean> list, boolean hasNext) {
        if (!isViewDetached()) {
            view.appendPage(list, hasNext);
        }
    }

    @Override
    public void showError(String error) {
        if (!isViewDetached()) {
            view.showError(error);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            view.hideRefresh();
        }
    }

    /**
     * Loading starts only through these two methods; results come back later through the relay
     * methods above.
     */
    public void loadCategories(int type) {
        model.loadCategories(type);
    }

    public void loadShops(String areaId, int type, int identityId, boolean isSpecial, String order, String key, boolean refresh) {
        model.loadShops(areaId, type, identityId, isSpecial, order, key, refresh);
    }
}
