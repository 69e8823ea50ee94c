/*
 * Connects the goods details view to GoodsDetailsModel. The request methods forward to the model,
 * and the model's callbacks come back through the show and notify methods. Those methods pass data
 * to the View2 only while it is attached, so a reply that arrives after the screen goes away is
 * dropped. The casts assume the inherited model field holds the GoodsDetailsModel made in
 * createModel and the view field holds a View2.
 */
package com.zenlavik.bdw.biz.details.goods;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.goods.GoodsDetailsBean;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;

import java.util.List;

class GoodsDetailsPresenter extends BasePresenter implements GoodsDetailsContract.Presenter {

    @Override
    protected GoodsDetailsModel createModel() {
        // The model keeps this presenter and calls back into it from its network callbacks.
        return new GoodsDetailsModel(this);
    }

    GoodsDetailsPresenter(GoodsDetailsContract.View2 view) {
        super(view);
    }

    @Override
    public void showGoodsDetail(GoodsDetailsBean.GoodsDetailBean detail) {
        if (!isViewDetached()) {
            ((GoodsDetailsContract.View2) view).showGoodsDetail(detail);
        }
    }

    @Override
    public void showPushGoods(List<GoodsDetailsBean.GoodsPushBean> pushes) {
        if (!isViewDetached()) {
            ((GoodsDetailsContract.View2) view).showPushGoods(pushes);
        }
    }

    @Override
    public void onGoodsDeleted() {
        if (!isViewDetached()) {
            ((GoodsDetailsContract.View2) view).onGoodsDeleted();
        }
    }

    /**
     * Reached only after an add-to-cart success whose tag is a string other than delGoods.
     */
    @Override
    public void openCart() {

        if (!isViewDetached()) {
            ((GoodsDetailsContract.View2) view).openCart();
        }

    }

    @Override
    public void showEditDetails(GoodsEditDetails details) {
        if (!isViewDetached()) {
            ((GoodsDetailsContract.View2) view).showEditDetails(details);
        }
    }

    /**
     * Like the other show methods, this one calls the view only while it is attached.
     */
    @Override
    public void showMessage5(String error) {
        if (!isViewDetached()) {
            ((GoodsDetailsContract.View2) view).showMessage5(error);
        }
    }


    /**
     * The public name differs from the model method it calls, copyGoods2.
     */
    public void copyGoods(String goods_id, String title) {
        ((GoodsDetailsModel) model).copyGoods2(goods_id, title);
    }

    public void loadGoodsDetails(String goodsId) {
        ((GoodsDetailsModel) model).loadGoodsDetails(goodsId);
    }

    public void deleteGoods(String goodsId) {
        ((GoodsDetailsModel) model).deleteGoods(goodsId);
    }


    public void loadGoodsEditDetails(String goodsId) {
        ((GoodsDetailsModel) model).loadGoodsEditDetails(goodsId);
    }

    public void addToCart(String goodsId) {
        ((GoodsDetailsModel) model).addToCart(goodsId);
    }

    public void quickAddToCart(String goodsId) {

        ((GoodsDetailsModel) model).quickAddToCart(goodsId);
    }

    public void loadCopyPressGoods(String goods_id, String friend_id) {
        ((GoodsDetailsModel) model).loadCopyPressGoods(goods_id, friend_id);
    }

    /**
     * Returns null until loadGoodsDetails has been called, because the model keeps the factory
     * only from that request.
     */
    String getApiBaseUrl() {
        return  ((GoodsDetailsModel) model).getApiBaseUrl();
    }
}
