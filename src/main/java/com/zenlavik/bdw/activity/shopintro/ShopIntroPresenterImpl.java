/*
 * Presenter for the shop intro screen. It creates a ShopIntroModel bound to itself, forwards loads
 * and URL queries to it, and passes results on to the view only while the view is attached.
 */
package com.zenlavik.bdw.activity.shopintro;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.DetailsBean;

public class ShopIntroPresenterImpl extends BasePresenter implements ShopIntroContract.ShopIntroPresenter {
    public ShopIntroPresenterImpl(ShopIntroContract.ShopIntroView view) {
        super(view);
    }

    /**
     * Casts the inherited model, which works because createModel returns a ShopIntroModel.
     */
    public void loadShopIntro(int user_id) {
        ((ShopIntroModel) model).loadShopIntro(user_id);
    }

    @Override
    protected Object createModel() {
        return createModel2();
    }

    protected ShopIntroModel createModel2() {
        return new ShopIntroModel(this);
    }

    @Override
    public void showShopIntro(DetailsBean bean) {
        if (!isViewDetached())
            ((ShopIntroContract.ShopIntroView) view).showShopIntro(bean);
    }

    public String getApiUrl() {
        return ((ShopIntroModel) model).getApiUrl();
    }
}
