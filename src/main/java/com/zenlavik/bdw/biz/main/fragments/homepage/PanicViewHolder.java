/*
 * Shows one flash-sale goods row and opens the goods detail screen when the row is tapped. bind
 * fills the image, title and both prices. It then compares the sale window with the current time
 * in seconds to choose the button's colour and text, and to choose between showing the
 * stock-and-start-time line or the sold progress bar.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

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
import com.zenlavik.bdw.biz.personalspace.space.panic.SaleProgressView;
import com.zenlavik.bdw.tools.GlideUtil;
import com.vondear.rxtool.RxTimeTool;

public class PanicViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {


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
    @BindView(R.id.lin_inventory_date)
    LinearLayout LinInventoryDate;

    /**
     * Copied from the item on each bind, because a holder is reused across rows; onClick reads
     * goodsId. The two times are compared against seconds since the epoch.
     */
    String goodsId = "";
    int beginTime = 0;
    int endTime = 0;


    public PanicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ShopGoodsBean.ListBean bean) {
        goodsId = bean.goods_id;
        beginTime = bean.snatch_begin_time;
        endTime = bean.snatch_end_time;
        GlideUtil.loadHeadPortrait(OneIvPic, bean.goods_photo);
        TvTitle.setText(bean.title);
        TvPrice.setText("¥" + bean.snatch_price);
        TvPrice.setTextColor(Color.parseColor("#fffd6a27"));
        TvPrice2.setText("¥" + bean.mall_price);
        TvPrice2.setTextColor(Color.parseColor("#9D9D9D"));
        // The strike-through bit is OR-ed into the existing paint flags, so the other flags stay
        // as they were.
        TvPrice2.getPaint().setFlags(TvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Example with now at 1000: begin 900 and end 1100 gives panic (orange button, progress
        // bar); begin 1200 and end 1500 gives panicing (green button, stock and start time); begin
        // 500 and end 900 gives done (grey button, progress bar).
        boolean panic = beginTime < (System.currentTimeMillis() / 1000) &
                endTime > (System.currentTimeMillis() / 1000);
        boolean panicing = beginTime > (System.currentTimeMillis() / 1000) &
                endTime > (System.currentTimeMillis() / 1000);
        boolean done = beginTime < (System.currentTimeMillis() / 1000) &
                endTime < (System.currentTimeMillis() / 1000);
        if (panic) {
            TvBtnPublish.setBackgroundColor(Color.parseColor("#fffd6a27"));
            TvBtnPublish.setText("马上抢>");
            LinInventoryDate.setVisibility(View.GONE);
            saleProgressView.setVisibility(View.VISIBLE);
        }
        if (panicing) {
            TvBtnPublish.setBackgroundColor(Color.parseColor("#32CD32"));
            TvBtnPublish.setText("即将开始");
            TvInventory.setText("限量" + bean.num + "件");
            // The start time is formatted from its seconds value as month.day hour:minute.
            TvTimeDate.setText(RxTimeTool.formatSeconds(String.valueOf(beginTime), "MM.dd HH:mm") + " 开始");
            LinInventoryDate.setVisibility(View.VISIBLE);
            saleProgressView.setVisibility(View.GONE);

        }
        if (done) {
            TvBtnPublish.setBackgroundColor(Color.parseColor("#9D9D9D"));
            TvBtnPublish.setText("已结束");
            LinInventoryDate.setVisibility(View.GONE);
            saleProgressView.setVisibility(View.VISIBLE);
        }

        // num and sold_num are strings; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException, and the row fails to bind.
        saleProgressView.setTotalAndSold(Integer.parseInt(bean.num), Integer.parseInt(bean.sold_num));
        itemView.setOnClickListener(this);




    }

    @Override
    public void onClick(View v) {
        GoodsDetailsActivity.start(v.getContext(), goodsId);
    }
}
