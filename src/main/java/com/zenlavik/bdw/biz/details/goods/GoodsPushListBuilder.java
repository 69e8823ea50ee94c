/*
 * Adds one clickable row per recommended goods item to a container, showing its picture, title,
 * price and view count. Tapping a row opens that item's details page. Each row carries its bean as
 * its view tag, which the shared onClick reads back.
 */
package com.zenlavik.bdw.biz.details.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.goods.GoodsDetailsBean;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;
import java.util.Locale;

/**
 * 为商品详情构造推荐商品列表
 */
public class GoodsPushListBuilder implements View.OnClickListener {

    private ViewGroup container;
    private LayoutInflater inflater;

    public GoodsPushListBuilder(ViewGroup container) {
        this.container = container;
        inflater = LayoutInflater.from(container.getContext());
    }

    /**
     * Rows are appended and the container is never cleared here, so calling twice shows the list
     * twice; a null list adds nothing.
     */
    public void addPushGoods(List<GoodsDetailsBean.GoodsPushBean> pushes) {
        if (pushes != null) {
            for (int i = 0; i < pushes.size(); i++) {
                GoodsDetailsBean.GoodsPushBean bean = pushes.get(i);
                // Inflating with attachToRoot false applies the container's layout params without
                // adding the view; addView below does that.
                View itemView = inflater.inflate(R.layout.item_goods_details_push, container, false);
                itemView.setOnClickListener(this);
                itemView.setTag(bean);
                ImageView photo = (ImageView) itemView.findViewById(R.id.igdp_iv_pic);
                TextView title = (TextView) itemView.findViewById(R.id.igdp_tv_title);
                TextView price = (TextView) itemView.findViewById(R.id.igdp_tv_price);
                TextView num = (TextView) itemView.findViewById(R.id.igdp_tv_num);

                GlideUtil.loadImage(photo, bean.photo);
                title.setText(bean.title);
                // A mall_price of 19.90 shows as "¥ 19.90".
                price.setText(String.format(Locale.getDefault(), "¥ %1$s", bean.mall_price));
                num.setText(String.format(Locale.getDefault(), "浏览 %1$s", bean.sold_num));
                container.addView(itemView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof GoodsDetailsBean.GoodsPushBean) {
            GoodsDetailsActivity.start(v.getContext(), ((GoodsDetailsBean.GoodsPushBean) v.getTag()).goods_id);
        }
    }
}
