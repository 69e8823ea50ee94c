/*
 * Declares the callbacks that carry model results to the shop category screen: the grouped list,
 * the flat custom list, and the end of a goods copy. The presenter interface extends the view
 * interface, so the presenter receives the same calls and forwards them.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.space.ShopCateBean;

import java.util.List;

/**
 * 店铺自定义分类 - Contract
 */
interface ShopCateContract {

    interface ShopCateView extends LoadingView {
        /**
         * 显示分类列表
         */
        void showCateList(List<ShopCateBean.CateListBean> catesGroup);

        /**
         * 显示所有分类
         */
        void showCustomCateList(List<ShopCateBean> allData);

        void onCopyFinished();
    }

    interface ShopCatePresenter extends ShopCateView {

    }
}
