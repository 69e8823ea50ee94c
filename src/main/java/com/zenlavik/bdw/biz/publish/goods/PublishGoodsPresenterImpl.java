/*
 * Connects the publish screen to PublishGoodsModel. The screen's submitGoods and the two category
 * requests are delegated to the model. The model's results come back through the view callbacks,
 * which are passed on only while the view is attached.
 */
package com.zenlavik.bdw.biz.publish.goods;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.bean.space.ShopCateBean;

import java.util.List;

class PublishGoodsPresenterImpl extends BasePresenter implements PublishGoodsContract.PublishGoodsPresenter {

    @Override
    protected Object createModel() {
        // The model is built through newModel, so subclasses can replace it. The casts to
        // PublishGoodsModel below require the replacement to be one.
        return newModel();
    }

    PublishGoodsPresenterImpl(PublishGoodsContract.PublishGoodsView view) {
        super(view);
    }

    @Override
    public void onPublishSuccess() {
        // Network answers arrive after the request, when the view may already be gone; in that
        // case the result is dropped.
        if(!isViewDetached()) {
            ((PublishGoodsContract.PublishGoodsView) view).onPublishSuccess();
        }
    }

    @Override
    public void showShopCates(List<ShopCateBean.CateListBean> data) {
        if(!isViewDetached()) {
            ((PublishGoodsContract.PublishGoodsView) view).showShopCates(data);
        }
    }

    @Override
    public void showCustomCates(List<GoodsCateBean> data) {
        if(!isViewDetached()) {
            ((PublishGoodsContract.PublishGoodsView) view).showCustomCates(data);
        }
    }

    /**
     * Passing this lets the model's callbacks reach this presenter.
     */
    protected PublishGoodsModel newModel() {
        return new PublishGoodsModel(this);
    }

    public void submitGoods(PublishGoodsBean bean) {
        ((PublishGoodsModel) model).submitGoods(bean);
    }

    public void requestShopCates() {
        ((PublishGoodsModel) model).requestShopCates();
    }

    public void requestCustomCates() {
        ((PublishGoodsModel) model).requestCustomCates();
    }
}
