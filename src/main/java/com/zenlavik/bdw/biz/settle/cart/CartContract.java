/*
 * Declares the cart screen's callbacks; the presenter contract extends the view one, so the
 * presenter takes the same calls and relays them to the view.
 */
package com.zenlavik.bdw.biz.settle.cart;

import android.view.View;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.cart.ShopCartBean;

interface CartContract {

    interface CartViewContract extends LoadingView {
        void showCart(ShopCartBean cart);

        void onCartChanged();

        void addCartSucceed(View view);
        void addCartFailed(View view);
    }

    interface CartPresenterContract extends CartViewContract {
    }
}
