/*
 * One comment row. bind() fills the avatar, name, text, date and image thumbnails from a comment
 * bean and keeps that bean, and a tap on the avatar opens the commenter's details page using the
 * kept user id and account type.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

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

/**
 * Des:投票商品更多评论列表项
 */
public class VoteCommentViewHolder
        extends BaseLoadMoreViewHolder
        implements View.OnClickListener {

    @BindView(R.id.sivHead)
    ShapeImageView sivHead;
    @BindView(R.id.tvUserName)
    TextView userName;
    @BindView(R.id.tvCommentContent)
    TextView commentContent;
    @BindView(R.id.wrapLayout)
    ViewGroup vgImageContainer;
    @BindView(R.id.tvCommentDate)
    TextView commentDate;

    /**
     * The last bound comment, read by onClick() to know which user to open.
     */
    private CommentListBean.DataBean comment;
    private final ViewUtils.OnPicClickListener picClickListener;

    VoteCommentViewHolder(View itemView, ViewUtils.OnPicClickListener picClickListener) {
        super(itemView);
        this.picClickListener = picClickListener;
        // Views are bound once here, so a recycled row reuses them across bind() calls.
        ButterKnife.bind(this, itemView);
        sivHead.setOnClickListener(this);
    }

    public void bind(CommentListBean.DataBean data) {
        // A null bean leaves both the row and the kept comment unchanged, so the row keeps its
        // earlier content.
        if(data == null) return;

        this.comment = data;
        GlideUtil.loadHeadPortrait(sivHead, data.uface);
        userName.setText(data.uname);
        commentContent.setText(data.content);
        commentDate.setText(data.create_time);

        // Taps on these thumbnails are reported to picClickListener to show the preview.
        ViewUtils.setImages(vgImageContainer, data.img, 30, picClickListener);
    }

    @Override
    public void onClick(View v) {
        // Before the first bind() there is no user to open.
        if(comment == null) return;

        // account_type is held as a string and converted to an int for the details screen.
        DetailsActivity.startByUserIdString(v.getContext(), comment.user_id, StringUtils.convert2Int(comment.account_type));
    }
}
