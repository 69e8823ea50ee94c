/*
 * Declares the view callbacks for the category list; CatePresenter implements ExtendedCateView so
 * the model can call the presenter in the same way as a view.
 */
package com.zenlavik.bdw.biz.deal.history.seller.cate;

import com.zenlavik.bdw.base.base.mvp.BaseView;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;

import java.util.List;

interface CateContract {
    interface CateView extends BaseView {
        void showCateList(List<GoodsCateBean> cateList);
    }

    interface ExtendedCateView extends CateView{

    }
}
