/*
 * Connects the shop category view to ShopCateModel. Load and copy requests pass straight to the
 * model. Results from the model reach the view only while the view is still attached. The base
 * presenter builds the model through createModel and passes this instance in as the target for
 * loading and result calls.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.ShopCateBean;

import java.util.List;

class ShopCatePresenterImpl extends BasePresenter<ShopCateModel, ShopCateContract.ShopCateView>
        implements ShopCateContract.ShopCatePresenter {
    ShopCatePresenterImpl(ShopCateContract.ShopCateView view) {
        super(view);
    }

    @Override
    protected ShopCateModel createModel() {
        // The model keeps this presenter, so every reply goes through the detach checks below.
        return new ShopCateModel(this);
    }

    @Override
    public void showCateList(List<ShopCateBean.CateListBean> catesGroup) {
        // A reply that arrives after the view has gone is dropped.
        if (!isViewDetached()) {
            view.showCateList(catesGroup);
        }
    }

    @Override
    public void showCustomCateList(List<ShopCateBean> allCates) {
        if (!isViewDetached()) {
            view.showCustomCateList(allCates);
        }
    }

    @Override
    public void onCopyFinished() {
        if (!isViewDetached()) {
            view.onCopyFinished();
        }
    }

    public void loadCateList(String ownerShopId) {
        model.loadCateList(ownerShopId);
    }


    public void loadCustomCateList(String shopId) {
        model.loadCustomCateList(shopId);
    }

    public void copyAllGoods(String shopId, String userId) {
        model.copyAllGoods(shopId, userId);
    }
}
