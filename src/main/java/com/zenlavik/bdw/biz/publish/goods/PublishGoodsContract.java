/*
 * Declares the callbacks the publish screen receives, publish success and the two category lists,
 * on top of LoadingView.
 */
package com.zenlavik.bdw.biz.publish.goods;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.bean.space.ShopCateBean;

import java.util.List;

interface PublishGoodsContract {

    interface PublishGoodsView extends LoadingView {

        void onPublishSuccess();

        void showShopCates(List<ShopCateBean.CateListBean> data);

        void showCustomCates(List<GoodsCateBean> data);
    }

    /**
     * Repeats the view callbacks so the model can call them on the presenter, which forwards them.
     */
    interface PublishGoodsPresenter extends PublishGoodsView {

    }

}
