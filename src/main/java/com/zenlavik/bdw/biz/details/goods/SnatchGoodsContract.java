/*
 * Presenter extends View2, so a presenter must also implement onSnatchSucceed and the LoadingView
 * methods.
 */
package com.zenlavik.bdw.biz.details.goods;

public class SnatchGoodsContract {

    interface View2 extends com.zenlavik.bdw.base.base.mvp.LoadingView {
        void onSnatchSucceed();
    }

    interface Presenter extends View2 {

    }
}
