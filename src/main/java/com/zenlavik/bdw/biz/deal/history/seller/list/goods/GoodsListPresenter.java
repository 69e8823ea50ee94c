/*
 * Sits between a goods-list view and a model object: load and delete requests are handed to the
 * model, and the model's results come back through the view-contract methods. Those methods pass
 * results on to the view only while it is still attached. The model is built by createModel
 * through newModel. Every request method casts the inherited model field to MyGoodsListPresenter,
 * so whatever newModel returns must be of that type.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.goods;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.bean.goods.ManageGoodsBean;

import java.util.List;

class GoodsListPresenter
        extends BasePresenter
        implements MyGoodsContract.MyGoodsPresenterContract {

    GoodsListPresenter(MyGoodsContract.MyGoodsViewContract view) {
        super(view);
    }

    /**
     * Each request method only casts and delegates; any result reaches the view later through the
     * callbacks below, not as a return value.
     */
    public void loadGoods(boolean firstPage) {
        ((MyGoodsListPresenter) model).loadGoodsList(firstPage);
    }

    public void deleteGoods(String id) {
        ((MyGoodsListPresenter) model).deleteGoods(id);
    }

    public void loadEditDetails(String id) {
        ((MyGoodsListPresenter) model).loadEditDetails(id);
    }

    public void deleteSnatchGoods(String goodsId, String shopId) {
        ((MyGoodsListPresenter) model).deleteSnatchGoods(goodsId, shopId);
    }

    @Override
    protected Object createModel() {
        return newModel();
    }

    /**
     * An override may supply another model, but it must still be a MyGoodsListPresenter or the
     * casts in the request methods throw ClassCastException.
     */
    protected MyGoodsListPresenter newModel() {
        return new MyGoodsListPresenter(this);
    }

    //***************** MyGoodsViewContract *******************

    @Override
    public void showPage(List<ManageGoodsBean.ListBean> data, boolean hasNext) {
        // Results can arrive after the view is gone; each callback then returns early, so the late
        // result is dropped instead of being delivered to a detached view.
        if (isViewDetached()) {
            return;
        }
        ((MyGoodsContract.MyGoodsViewContract) view).showPage(data, hasNext);
    }

    @Override
    public void appendPage(List<ManageGoodsBean.ListBean> data, boolean hasNext) {
        if (isViewDetached()) {
            return;
        }
        ((MyGoodsContract.MyGoodsViewContract) view).appendPage(data, hasNext);
    }

    @Override
    public void showError(String message) {
        if (isViewDetached()) {
            return;
        }
        ((MyGoodsContract.MyGoodsViewContract) view).showError(message);
    }

    @Override
    public void hideRefresh() {
        if (isViewDetached()) {
            return;
        }
        ((MyGoodsContract.MyGoodsViewContract) view).hideRefresh();
    }

    @Override
    public void removeSelectedGoods() {
        if (isViewDetached()) {
            return;
        }
        ((MyGoodsContract.MyGoodsViewContract) view).removeSelectedGoods();
    }

    @Override
    public void onSnatchDeleteSucceed() {
        if (isViewDetached()) {
            return;
        }
        ((MyGoodsContract.MyGoodsViewContract) view).onSnatchDeleteSucceed();
    }

    @Override
    public void openEditPage(GoodsEditDetails details) {
        if (isViewDetached()) {
            return;
        }
        ((MyGoodsContract.MyGoodsViewContract) view).openEditPage(details);
    }

}
