/*
 * Fills each goods row of a list with the item's title, mall price, wholesale price and photo.
 * BaseQuickAdapter calls convert once for each position it binds, passing that row's holder and
 * data item.
 */
package com.zenlavik.bdw.biz.main.fragments.mall.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.monkey.GoodsBean;
import com.zenlavik.bdw.tools.GlideLoader;

import java.util.List;

public class GoodsShowAdapter extends BaseQuickAdapter<GoodsBean.DatasBean.DataBean, BaseViewHolder> {

    public GoodsShowAdapter(int layoutResId, @Nullable List<GoodsBean.DatasBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DatasBean.DataBean item) {
        ShapeImageView imageView = helper.getView(R.id.sivGoods);

        // Both prices are appended after a yuan sign exactly as the getters return them. For
        // example, a mall price of 12.50 shows as "¥12.50".
        helper.setText(R.id.tvGoodsTitle, item.getTitle())
                .setText(R.id.tvPrice, "¥" + item.getMall_price())
                .setText(R.id.tvWholesale, "¥" + item.getPifa_price());

        // Loads the photo URL through GlideLoader into the shaped image view, using the adapter's
        // context.
        GlideLoader.displayImage(mContext, item.getPhoto(), imageView);
    }

}
