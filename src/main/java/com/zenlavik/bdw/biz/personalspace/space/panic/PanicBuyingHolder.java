/*
 * Shows one panic-buying goods row: bindData stores the goods id and sale window, fills image,
 * title and prices, then picks one of three looks by comparing the window with the current time in
 * seconds. onClick reads those stored fields at click time, so the row must be bound before a
 * click can open the goods details screen. Views are injected by ButterKnife.bind in the
 * constructor.
 */
package com.zenlavik.bdw.biz.personalspace.space.panic;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.ShopGoodsBean;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.vondear.rxtool.RxTimeTool;

public class PanicBuyingHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    @BindView(R.id.lin_inventory_date)
    LinearLayout LinInventoryDate;

    @BindView(R.id.one_iv_pic)
    ImageView OneIvPic;

    @BindView(R.id.tv_title)
    TextView TvTitle;
    @BindView(R.id.tv_price)
    TextView TvPrice;
    @BindView(R.id.tv_price2)
    TextView TvPrice2;
    @BindView(R.id.tv_btn_publish)
    TextView TvBtnPublish;
    @BindView(R.id.spv)
    SaleProgressView saleProgressView;
    @BindView(R.id.tv_inventory)
    TextView TvInventory;
    @BindView(R.id.tv_time_date)
    TextView TvTimeDate;


    /**
     * Set by bindData and used by onClick; before the first bind, both times are 0, which counts
     * as already past.
     */
    String goodsId = "";
    int snatchBeginTime = 0;
    int snatchEndTime = 0;

    /**
     * The whole row is the click target, so onClick sees itemView.
     */
    public PanicBuyingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }


    void bindData(ShopGoodsBean.ListBean mData) {
        goodsId = mData.goods_id;
        snatchBeginTime = mData.snatch_begin_time;
        snatchEndTime=mData.snatch_end_time;

        GlideUtil.loadHeadPortrait(OneIvPic, mData.goods_photo);
        TvTitle.setText(mData.title);
        TvPrice.setText("¥" + mData.snatch_price);
        TvPrice.setTextColor(Color.parseColor("#fffd6a27"));
        TvPrice2.setText("¥" + mData.mall_price);
        TvPrice2.setTextColor(Color.parseColor("#9D9D9D"));
        // ORing keeps the paint's existing flags and adds strike-through to mark the mall price as
        // the old price.
        TvPrice2.getPaint().setFlags(TvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
//        抢购中
        if(snatchBeginTime<System.currentTimeMillis()/1000 & snatchEndTime>System.currentTimeMillis()/1000){
            // Live sale: begin is past and end still ahead, e.g. begin 1000, end 2000, now 1500
            // seconds, so the orange buy button and progress bar replace the stock and date row.
            TvBtnPublish.setBackgroundColor(Color.parseColor("#fffd6a27"));
            TvBtnPublish.setText("马上抢>");
            LinInventoryDate.setVisibility(View.GONE);
            saleProgressView.setVisibility(View.VISIBLE);
        }

        //        即将开始
        if(snatchBeginTime>System.currentTimeMillis()/1000 & snatchEndTime>System.currentTimeMillis()/1000){
            // Upcoming: both times are still ahead, so the row shows the limited count and the
            // start time instead of the progress bar.
            TvBtnPublish.setBackgroundColor(Color.parseColor("#32CD32"));
            TvBtnPublish.setText("即将开始");
            TvInventory.setText("限量"+mData.num+"件");
            // formatSeconds is given the start time as a string of seconds, formatted as month,
            // day and hour.
            TvTimeDate.setText(RxTimeTool.formatSeconds(String.valueOf(snatchBeginTime),"MM.dd HH:mm") +" 开始");
            LinInventoryDate.setVisibility(View.VISIBLE);
            saleProgressView.setVisibility(View.GONE);

        }
        //        已结束
        if(snatchBeginTime<System.currentTimeMillis()/1000 & snatchEndTime<System.currentTimeMillis()/1000){
            // Ended: both times are past, so the button turns grey while the progress bar stays
            // visible.
            TvBtnPublish.setBackgroundColor(Color.parseColor("#9D9D9D"));
            TvBtnPublish.setText("已结束");
            LinInventoryDate.setVisibility(View.GONE);
            saleProgressView.setVisibility(View.VISIBLE);
        }
        // Runs in every case; Integer.parseInt throws NumberFormatException if num or sold_num is
        // not integer text.
        saleProgressView.setTotalAndSold(Integer.parseInt(mData.num),Integer.parseInt(mData.sold_num));
    }

    @Override
    public void onClick(View v) {
        // Opens details only when the clicked view's id is R.id.Linear.
        switch (v.getId()) {
            case R.id.Linear:
                //抢购中
                if(snatchBeginTime<System.currentTimeMillis()/1000 & snatchEndTime>System.currentTimeMillis()/1000){
                    // The sale window is checked again at click time, so a row bound while live
                    // but clicked after its end time opens nothing.
                    GoodsDetailsActivity.start(v.getContext(), goodsId);
                }

                break;
        }
    }
}
