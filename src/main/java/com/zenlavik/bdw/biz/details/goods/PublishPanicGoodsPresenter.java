/*
 * Publishes snatch goods. publishSnatchGoods hands the goods id, times and price to
 * SnatchGoodsModel, and the model reports success back through onSnatchSucceed. That method casts
 * and calls the view directly with no attachment check, so the view must still be set when the
 * reply arrives.
 */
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

    @Override
    public void onSnatchSucceed() {
        ((SnatchGoodsContract.View2)view).onSnatchSucceed();
    }

    public void publishSnatchGoods(String goods_id, String snatch_begin_time, String snatch_end_time, String snatch_price) {
        ((SnatchGoodsModel)model).publishSnatchGoods2(goods_id,snatch_begin_time,snatch_end_time,snatch_price);
    }
}
