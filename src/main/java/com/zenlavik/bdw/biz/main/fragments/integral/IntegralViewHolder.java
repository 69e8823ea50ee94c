/*
 * One goods row on the points page. ButterKnife binds the five views by id in the constructor, and
 * bindItem fills them from a ListBean: the first picture, the title, the mall price, the sold
 * count, and how many points can be used for how much off. IntegralAdapter.bindHolder replaces the
 * click listener this holder sets on itemView, so row taps are handled there.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.goods.IntegralGoosdBean;
import com.zenlavik.bdw.tools.GlideUtil;

public class IntegralViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    private IntegralItemClickListener listener;
    @BindView(R.id.iss_iv_pic)
    ShapeImageView integralGoodsImg;
    @BindView(R.id.iss_tv_title)
    TextView integralGoodsTitle;
    @BindView(R.id.iss_tv_price)
    TextView integralGoodsPrice;
    @BindView(R.id.iss_tv_price_bdb)
    TextView integralGoodsBdb;
    @BindView(R.id.iss_tv_sold_num)
    TextView integralGoodsSnum;

    private IntegralGoosdBean.ListBean item;

    public IntegralViewHolder(View itemView, IntegralItemClickListener listener) {
        super(itemView);
        // Must run before bindItem, because it assigns the annotated view fields through
        // IntegralViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    public void bindItem(IntegralGoosdBean.ListBean item){
        // A null item leaves the row's earlier content and the stored item unchanged.
        if (item != null){
            this.item = item;
            //此处展示第一张图片
            String[] split = item.getPhoto().split(",");
            // For "a.jpg,b.jpg" this loads "a.jpg". The piece is not trimmed, unlike in
            // MyIntegralActivity.showFirstGoods, and a value with no comma is used whole.
            GlideUtil.loadImage(integralGoodsImg, split[0]);
            integralGoodsTitle.setText(item.getTitle());
            integralGoodsPrice.setText("￥"+item.getMall_price());
            integralGoodsSnum.setText("已售 "+item.getSold_num()+"件");
            integralGoodsBdb.setText("可用"+item.getUse_integral()+"积分抵扣"+item.getExchange()+"元");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iss_tv_price_bdb:
                break;
        }
    }

    public interface IntegralItemClickListener{
        void onItemClicked(IntegralGoosdBean.ListBean data, int position);
    }
}
