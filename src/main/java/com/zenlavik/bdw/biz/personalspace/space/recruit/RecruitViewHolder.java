/*
 * Holds the views of one recruit row in either of two layouts. Name, time, browse count and head
 * image are looked up for every view type. Picture and title are looked up only for types 0 and 1,
 * and price only for type 1. bindLarge and bindCompact each fill their content views and then call
 * bindAuthorInfo for the shared author fields.
 */
package com.zenlavik.bdw.biz.personalspace.space.recruit;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.tools.GlideUtil;

public class RecruitViewHolder extends BaseLoadMoreViewHolder implements android.view.View.OnClickListener  {

    TextView nameView, timeView, titleView, browseView;
    ShapeImageView headView;
    ImageView picView;
    TextView priceView;

    private final NewsItemListener listener;

    public RecruitViewHolder(View itemView, int viewType, NewsItemListener listener) {
        super(itemView);
        this.listener = listener;

        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        browseView = (TextView) itemView.findViewById(R.id.tv_browse);
        headView = (ShapeImageView) itemView.findViewById(R.id.iv_head);

        // For any other view type, picView and titleView stay null, so bindLarge and bindCompact
        // may only be called on holders made with type 0 or 1.
        switch (viewType) {
            case 0: {
                picView = (ImageView) itemView.findViewById(R.id.one_iv_pic);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                break;
            }
            case 1: {
                priceView = (TextView) itemView.findViewById(R.id.tv_price);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                picView = (ImageView) itemView.findViewById(R.id.one_iv_pic);
                break;
            }
        }
    }

    /**
     * This writes price, title and picture. Title and picture must have been found; the price is
     * written only when the layout has a price view.
     */
    public void bindLarge(UnfoldBean.ListBean bean) {
        if (priceView != null) {
            priceView.setText(bean.price_text2);
        }
        titleView.setText(bean.snTitle);

        GlideUtil.loadImage(picView, bean.imgUrl);

        bindAuthorInfo(bean);
    }

    /**
     * Nothing here registers this holder as a click listener, and the handler does nothing.
     */
    @Override public void onClick(View v) {

    }

    public void bindAuthorInfo(UnfoldBean.ListBean bean) {
        browseView.setText(bean.snViews);
        timeView.setText(bean.create_time);
        nameView.setText(bean.nickName);

        // Unlike the content picture, the head image load also passes the wd_mrtx drawable
        // resource.
        GlideUtil.loadImage(headView, bean.face, R.drawable.wd_mrtx);
    }

    /**
     * Same as bindLarge without the price, and the picture is loaded before the title is set.
     */
    public void bindCompact(UnfoldBean.ListBean bean) {
        GlideUtil.loadImage(picView, bean.imgUrl);
        titleView.setText(bean.snTitle);

        bindAuthorInfo(bean);
    }
}
