package com.zenlavik.bdw.biz.details.goods;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;

public class PublishPanicGoodsPresenter extends BasePresenter implements SnatchGoodsContract.Presenter {
    @Override
    protected SnatchGoodsModel createModel() {
        return new SnatchGoodsModel(this);
    }

    public PublishPanicGoodsPresenter(SnatchGoodsContract.View2 view) {
        super(view);
    }

    /**
     * Calls the view without a detached check.
     */
    @Override
    public void onSnatchSucceed() {
        ((SnatchGoodsContract.View2)view).onSnatchSucceed();
    }

    /**
     * Delegates to publishSnatchGoods2 with the arguments unchanged.
     */
    public void publishSnatchGoods(String goods_id, String share_price, String num, String draw_time) {
        ((SnatchGoodsModel)model).publishSnatchGoods2(goods_id,share_price,num,draw_time);
    }
}
