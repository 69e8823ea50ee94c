/*
 * Holds the views of one dynamic-feed row, fills them from a UnfoldBean.ListBean and turns clicks
 * into UnfoldActionListener callbacks. bindData stores the bean that onClick and refreshPraise
 * later read, so a row must be bound before it can react or refresh. The praise view carries the
 * bound position as its tag, which is handed to onPraiseClick. The adapter's payload rebind then
 * calls refreshPraise to redraw only the count and style.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.dynamic;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.common.DetailTypes;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.biz.details.PraiseStyler;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.tools.GlideUtil;

public class DynamicUnfoldViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    private ShapeImageView ivHead;
    private TextView tvAuthor;
    private TextView tvPubTime;
    private TextView btnComplain;
    private TextView tvTitle;
    private TextView tvCateName;
    private TextView tvReadCount;
    private TextView tvPraiseCount;
    private TextView tvCommentCount;
    private TextView tvDynamicShare;
    private ImageView ivPic;
    private ImageView ivPicBig;
    /**
     * Cast in the constructor from the UnfoldItemListener it is given, so callers must pass an
     * UnfoldActionListener or construction throws ClassCastException; null is allowed and makes
     * clicks do nothing.
     */
    private UnfoldActionListener listener;
    /**
     * Last bean passed to bindData; null until the first non-null bind.
     */
    private UnfoldBean.ListBean bean;

    public DynamicUnfoldViewHolder(View itemView, UnfoldItemListener iListener) {
        super(itemView);
        listener = ((UnfoldActionListener) iListener);

        ivHead = itemView.findViewById(R.id.isd_iv_head);
        tvAuthor = itemView.findViewById(R.id.isd_tv_author);
        tvPubTime = itemView.findViewById(R.id.isd_tv_pub_time);
        btnComplain = itemView.findViewById(R.id.isd_btn_complain);
        tvTitle = itemView.findViewById(R.id.isd_tv_title);
        tvCateName = itemView.findViewById(R.id.isd_tv_cate_name);
        tvReadCount = itemView.findViewById(R.id.isd_tv_read_count);
        tvPraiseCount = itemView.findViewById(R.id.isd_tv_praise_count);
        tvCommentCount = itemView.findViewById(R.id.isd_tv_comment_count);
        tvDynamicShare = itemView.findViewById(R.id.isd_tv_dynamic_share);
        ivPic = itemView.findViewById(R.id.isd_iv_pic);
        ivPicBig = itemView.findViewById(R.id.isd_iv_pic_big);

        // The whole row and seven child views share this holder as click listener, and onClick
        // tells them apart by view id.
        itemView.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        tvAuthor.setOnClickListener(this);
        tvCateName.setOnClickListener(this);
        tvPraiseCount.setOnClickListener(this);
        tvCommentCount.setOnClickListener(this);
        tvDynamicShare.setOnClickListener(this);
        btnComplain.setOnClickListener(this);
    }

    /**
     * A null bean leaves the views and the stored bean as the previous bind left them.
     */
    void bindData(UnfoldBean.ListBean bean, int position) {
        if (bean != null) {
            this.bean = bean;
            GlideUtil.loadHeadPortrait(ivHead, bean.face);
            tvAuthor.setText(bean.nickName);
            tvPubTime.setText(bean.create_time);
            // The complain button is hidden on the current user's own entries.
            btnComplain.setVisibility(BaseApp.isCurrentUser(bean.user_id) ? View.GONE : View.VISIBLE);

            tvTitle.setText(bean.getTitle());
            tvCateName.setText(bean.cateName);
            tvReadCount.setText(bean.snViews);
            tvPraiseCount.setText(String.valueOf(bean.snPraiseNum));
            // The position is stored on the view so onClick can pass it to onPraiseClick without
            // another field.
            tvPraiseCount.setTag(position);
            tvCommentCount.setText(bean.snComment);

            PraiseStyler.applyPraiseStyle(tvPraiseCount, bean.isPraise());

            // A picture is shown only when diandi_photo is a String. Style 2 uses the small view
            // and style 3 the large one. Any other style hides both views.
            if (bean.diandi_photo instanceof String) {
                if (bean.snStyle == 2) {
                    ivPic.setVisibility(View.VISIBLE);
                    ivPicBig.setVisibility(View.GONE);
                    GlideUtil.loadImage(ivPic, ((String) bean.diandi_photo));
                } else if (bean.snStyle == 3) {
                    ivPicBig.setVisibility(View.VISIBLE);
                    ivPic.setVisibility(View.GONE);
                    GlideUtil.loadImage(ivPicBig, ((String) bean.diandi_photo));
                } else {
                    ivPic.setVisibility(View.GONE);
                    ivPicBig.setVisibility(View.GONE);
                }
            } else {
                ivPic.setVisibility(View.GONE);
                ivPicBig.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before any bind, or with no listener, do nothing.
        if (listener != null && this.bean != null) {
            switch (v.getId()) {
                case R.id.isd_tv_praise_count:
                    Object tag = v.getTag();
                    // Only an Integer tag triggers onPraiseClick; bindData sets one on every
                    // non-null bind.
                    if (tag instanceof Integer) {
                        listener.onPraiseClick(this.bean, (int) tag);
                    }
                    break;
                case R.id.isd_tv_comment_count:
                    listener.onCommentClick(this.bean);
                    break;
                case R.id.isd_tv_dynamic_share:
                    listener.onShareClick(this.bean);
                    break;
                case R.id.isd_tv_cate_name:
                    listener.onCateClick(this.bean);
                    break;
                case R.id.isd_iv_head:
                case R.id.isd_tv_author:
                    listener.onProfileClick(this.bean);
                    break;
                case R.id.isd_btn_complain:
                    // Builds a detail link from the bean's id and user_id and opens the complaint
                    // screen with it, passing the title and passing the picture only when
                    // diandi_photo is a String.
                    String url = "http://api.host.example/home/dynamic/dynamicDetail?id=" + this.bean.getId() + "&user_id=" + this.bean.user_id;
                    ComplainActivity.start(v.getContext(), 1, url, this.bean.user_id, null, this.bean.getTitle(), this.bean.diandi_photo instanceof String ? (String) this.bean.diandi_photo : null, DetailTypes.getDetailType("动态"));
                    break;
                // Reached by the row itself, since every other registered view has its own case.
                default:
                    listener.onItemClick(this.bean);
                    break;
            }
        }
    }

    /**
     * Reads the stored bean without a null check, so it must run only after bindData has stored a
     * bean, as the adapter's payload path does.
     */
    void refreshPraise() {
        tvPraiseCount.setText(String.valueOf(bean.snPraiseNum));
        PraiseStyler.applyPraiseStyle(tvPraiseCount, bean.isPraise());
    }

    /**
     * Row actions beyond those of UnfoldItemListener; onPraiseClick also receives the position
     * kept in the praise view's tag.
     */
    public interface UnfoldActionListener extends UnfoldItemListener {
        void onCateClick(UnfoldBean.ListBean bean);

        void onShareClick(UnfoldBean.ListBean bean);

        void onPraiseClick(UnfoldBean.ListBean bean, int position);

        void onCommentClick(UnfoldBean.ListBean bean);
    }
}
