package com.zenlavik.bdw.biz.store;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.goods.StoreGoodsBean;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.tools.GlideUtil;

/**
 * Shows one goods item in a list row and opens its details screen on tap. The constructor looks up
 * the row views once and registers itself as the row's click listener. bind stores the bean that
 * onClick reads. Holders built around StoreAdapter's header view are never bound, so their taps do
 * nothing.
 */
public class StoreViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    ImageView pic;
    TextView title;
    TextView price;
    TextView bdbPrice;
    TextView updateTime;
    TextView views;
    TextView snatchPrice;
    ImageView snatchIcon;
    TextView integral;
    StoreGoodsBean.ListBean goods;

    public StoreViewHolder(View itemView) {
        super(itemView);
        pic = (ImageView) itemView.findViewById(R.id.iss_iv_pic);
        title = (TextView) itemView.findViewById(R.id.iss_tv_title);
        price = (TextView) itemView.findViewById(R.id.iss_tv_price);
        bdbPrice = (TextView) itemView.findViewById(R.id.iss_tv_price_bdb);
        updateTime = (TextView) itemView.findViewById(R.id.iss_tv_update_time);
        views = (TextView) itemView.findViewById(R.id.iss_tv_views);
        snatchPrice = (TextView) itemView.findViewById(R.id.iss_tv_qg_price);
        integral = (TextView) itemView.findViewById(R.id.tv_integral);//可使用积分
        snatchIcon = (ImageView) itemView.findViewById(R.id.iv_qg);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // goods stays null until bind runs, so taps on the header holder are ignored.
        if (goods != null) GoodsDetailsActivity.start(v.getContext(), goods.getGoods_id());
    }

    void bind(final StoreGoodsBean.ListBean bean) {
        goods = bean;
        GlideUtil.loadImage(pic, bean.getCover());
        title.setText(bean.getTitle());
        // A non-zero getMianyi replaces the price with the fixed text 面议. The snatch-price branch
        // below can overwrite either one.
        if (bean.getMianyi() == 0)
            price.setText(bean.getPriceSpan());
        else price.setText("面议");
        // The text is posted to the view's queue, so it is set after bind returns. Visibility is
        // changed at once.
        if (!bean.getUse_integral().equals("0")) {
            integral.setVisibility(View.VISIBLE);
            integral.post(new Runnable() {
                @Override
                public void run() {
                    integral.setText("可用" + bean.getUse_integral() + "积分抵现");
                }
            });
        } else integral.setVisibility(View.GONE);
        // Only a non-empty snatch price other than "0" takes this branch. The regular price moves
        // to snatchPrice with strike-through, and price shows the snatch price.
        if (!TextUtils.isEmpty(bean.getSnatch_price()) && !TextUtils.equals("0", bean.getSnatch_price())) {
            snatchPrice.setVisibility(View.VISIBLE);
            snatchIcon.setVisibility(View.VISIBLE);
            snatchPrice.getPaint().setFlags(snatchPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            snatchPrice.setText(bean.getPriceSpan());//原价
            price.setText(bean.getSnatchPriceSpan());//抢购价
        } else {
            snatchPrice.setVisibility(View.GONE);
            snatchIcon.setVisibility(View.GONE);
        }


        // Shows the price only for users with a rank level and a price other than "0". For
        // example, a bdb price of 12 shows as "v 12"; otherwise only "v" is shown.
        String bdb_price = (BaseApp.hasRankLevel() && !TextUtils.equals("0", bean.getBdb_price())) ?
                "v " + bean.getBdb_price() : "v";
        bdbPrice.setText(bdb_price);
        views.setText(bean.getViews());
        // The view named updateTime shows the sold count.
        updateTime.setText("已售" + bean.getSold_num());

    }
}
