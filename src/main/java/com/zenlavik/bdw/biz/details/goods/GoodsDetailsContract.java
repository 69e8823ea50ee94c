package com.zenlavik.bdw.biz.details.goods;

import com.zenlavik.bdw.bean.goods.GoodsDetailsBean;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;

import java.util.List;

public class GoodsDetailsContract {

    interface View2 extends com.zenlavik.bdw.base.base.mvp.LoadingView {
        void showGoodsDetail(GoodsDetailsBean.GoodsDetailBean detail);

        void showPushGoods(List<GoodsDetailsBean.GoodsPushBean> pushes);

        /**
         * After the goods were deleted.
         */
        void onGoodsDeleted();

        /**
         * After the goods were added to the cart.
         */
        void openCart();

        void showEditDetails(GoodsEditDetails details);

        /**
         * The server's message of a cart, copy or delete request.
         */
        void showMessage5(String msg);
    }

    /**
     * Extends View2 so the model can call the view's methods on the presenter, which relays them.
     */
    interface Presenter extends View2 {

    }
}
