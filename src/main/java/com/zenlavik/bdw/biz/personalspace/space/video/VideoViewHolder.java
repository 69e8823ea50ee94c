/*
 * Shows one video entry: cover image, title, category and a status label worked out from price,
 * purchase state and ownership. Two constructors differ only in which click listener they keep.
 * Each one binds the views through ButterKnife, registers the whole row for clicks and sets the
 * image container's height to a third of the screen width. onClick forwards only the item stored
 * by the last successful bind, so clicks do nothing until bind has run with a non-null item.
 */
package com.zenlavik.bdw.biz.personalspace.space.video;

import am.widget.shapeimageview.ShapeImageView;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.SizeUtils;

public class VideoViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    @BindView(R.id.isv_iv_pic)
    ShapeImageView isvIvPic;
    @BindView(R.id.isv_tv_title)
    TextView isvTvTitle;
    @BindView(R.id.isv_tv_cate_name)
    TextView isvTvCateName;

    /**
     * Set only by the first constructor; the other leaves it null.
     */
    NewsItemListener newsListener;
    /**
     * Last non-null item passed to bind; null until then, which keeps onClick silent.
     */
    private UnfoldBean.ListBean item;

    @BindView(R.id.tv_detail)
    TextView tv_detail;
    /**
     * Set only by the second constructor, so at most one of the two listeners is non-null for a
     * given holder.
     */
    UnfoldItemListener unfoldListener;

    public VideoViewHolder(View itemView, NewsItemListener newsListener) {
        super(itemView);
        this.newsListener = newsListener;
        // Must run before isvIvPic is read below, because the bound view fields are null until
        // then.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        int width = SizeUtils.getScreenWidthPixels(itemView.getContext());
        ViewGroup parent = (ViewGroup) isvIvPic.getParent();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        // The height is derived from the screen width, not from the image: a 1080 px wide screen
        // gives 1080 / 3 = 360 px. The cast above requires the parent's layout params to be
        // MarginLayoutParams.
        lp.height = width / 3;
        parent.setLayoutParams(lp);
    }

    public VideoViewHolder(View itemView, UnfoldItemListener unfoldListener) {
        super(itemView);
        this.unfoldListener = unfoldListener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        int width = SizeUtils.getScreenWidthPixels(itemView.getContext());
        ViewGroup parent = (ViewGroup) isvIvPic.getParent();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        lp.height = width / 3;
        parent.setLayoutParams(lp);
    }

    /**
     * A null item returns before any view is touched, so the row keeps the previous item's text
     * and click target.
     */
    public void bind(UnfoldBean.ListBean item) {
        if (item != null) {
            this.item = item;
        } else {
            return;
        }
        // Exact string match on "0"; a value such as "0.00" is not equal and goes on to the
        // purchase checks.
        if (TextUtils.equals(item.price, "0")) {
            tv_detail.setText("免费视频");
        } else {
            if (item.isBuy()) {
                tv_detail.setText("已付费");
                // Only inside the purchased branch: when the owner is the current user, "已付费" is
                // replaced by "查看详情". An owner who has not bought the item still sees the price
                // label.
                if (TextUtils.equals(item.user_id, BaseApp.getUserId())) {
                    tv_detail.setText("查看详情");
                }
            } else {
                tv_detail.setText("收费视频￥" + item.price);
            }
        }
        GlideUtil.loadImage(isvIvPic, item.imgUrl);
        isvTvTitle.setText(item.getTitle());
        isvTvCateName.setText(item.cateName);
    }

    @Override
    public void onClick(View v) {

        // The two checks are independent, but because each constructor sets only one listener, a
        // click reaches at most one of them.
        if (item != null && unfoldListener != null) {
            unfoldListener.onItemClick(item);
        }
        if (item != null && newsListener != null) {
            newsListener.onItemClick(item);
        }

    }
}
