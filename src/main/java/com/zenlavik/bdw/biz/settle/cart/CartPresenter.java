/*
 * Relays model results to the cart view and view requests to the model. Each result callback first
 * checks isViewDetached, so a response that arrives after the screen is gone is dropped. loadCart,
 * deleteCart and addCart pass straight to the CartModel built by createModel.
 */
package com.zenlavik.bdw.biz.settle.cart;

import android.view.View;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.cart.ShopCartBean;

class CartPresenter extends BasePresenter
        implements CartContract.CartPresenterContract {

    CartPresenter(CartContract.CartViewContract view) {
        super(view);
    }

    @Override
    public void showCart(ShopCartBean cartBean) {
        if (!isViewDetached()) {
            ((CartContract.CartViewContract) view).showCart(cartBean);
        }
    }

    @Override
    protected Object createModel() {
        return createCartModel();
    }

    @Override
    public void onCartChanged() {
        if (!isViewDetached()) {
            ((CartContract.CartViewContract) view).onCartChanged();
        }
    }

    @Override
    public void addCartSucceed(View view) {
        if (!isViewDetached()) {
            ((CartContract.CartViewContract) this.view).addCartSucceed(view);
        }
    }

    @Override
    public void addCartFailed(View view) {
        if (!isViewDetached()) {
            ((CartContract.CartViewContract) this.view).addCartFailed(view);
        }
    }

    public void loadCart() {
        ((CartModel) model).loadCart();
    }

    public void deleteCart(String cartId) {
        ((CartModel) model).deleteCart(cartId);
    }

    public void addCart(View view, String goodsId, int count) {
        ((CartModel) model).addCart(view, goodsId, count);
    }

    /**
     * Protected, so a subclass can supply a different model.
     */
    protected CartModel createCartModel() {
        return new CartModel(this);
    }
}
