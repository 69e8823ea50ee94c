/*
 * Binds one comment row: avatar, name, star rating, text, date and attached pictures, with picture
 * taps going to the shared listener. The constructor binds views through Butter Knife and makes
 * only the avatar clickable. Tapping the avatar opens the commenter's details screen using the
 * comment stored by the last bind.
 */
package com.zenlavik.bdw.biz.deal.comment.list;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.comment.CommentListBean;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ViewUtils;
import com.zenlavik.bdw.view.RatingBar;

class CommentListViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener
{
    @BindView(R.id.igc_iv_head)
    ShapeImageView igcIvHead;
    @BindView(R.id.igc_tv_name)
    TextView igcTvName;
    @BindView(R.id.igc_rb_star)
    RatingBar igcRbStar;
    @BindView(R.id.igc_tv_content)
    TextView igcTvContent;
    @BindView(R.id.igc_wl)
    ViewGroup vgImageContainer;
    @BindView(R.id.igc_tv_date)
    TextView igcTvDate;

    private final ViewUtils.OnPicClickListener picListener;
    /**
     * The last item bound, read by onClick; it stays null until a non-null item is bound.
     */
    private CommentListBean.DataBean comment;

    CommentListViewHolder(View itemView, ViewUtils.OnPicClickListener listener)
    {
        super(itemView);
        this.picListener = listener;
        // Must run before setOnClickListener below, because it fills igcIvHead.
        ButterKnife.bind(this, itemView);
        igcIvHead.setOnClickListener(this);
    }

    public void bind(CommentListBean.DataBean item)
    {
        // A null item leaves the views and the stored comment as they were.
        if (item != null)
        {
            comment = item;
            GlideUtil.loadHeadPortrait(igcIvHead, item.uface);
            igcTvName.setText(item.uname);
            // level is a string turned into the star count by StringUtils.convert2Int.
            igcRbStar.setStar(StringUtils.convert2Int(item.level));
            igcTvContent.setText(item.content);
            igcTvDate.setText(item.create_time);
            ViewUtils.setImages(vgImageContainer, item.img, 30, picListener);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (comment != null)
        {
            // The user id is passed as a string, and account_type is converted to an int the same
            // way as level.
            DetailsActivity.startByUserIdString(v.getContext(), comment.user_id, StringUtils.convert2Int(comment.account_type));
        }
    }
}
