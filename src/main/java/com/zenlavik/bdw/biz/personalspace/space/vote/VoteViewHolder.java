/*
 * Shows one vote entry and routes its clicks. bind fills the image, title, award and view count,
 * writes fixed comment, applicant and edit-time text, shows the edit/delete bar only for the
 * current user's item inside a VoteAdapter, and starts the countdown. Clicks are dispatched by
 * view id: comment and edit show toasts, delete reports the bound item and position to the
 * listener, and any other id, including the row itself, shows a default toast.
 */
package com.zenlavik.bdw.biz.personalspace.space.vote;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.countdownview.CountdownView;

import java.util.Locale;

public class VoteViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    @BindView(R.id.vote_iv_pic)
    ImageView ivPic;
    @BindView(R.id.vote_tv_title)
    TextView tvTitle;
    @BindView(R.id.vote_tv_award)
    TextView tvAward;
    @BindView(R.id.vote_tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.vote_tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.vote_tv_apply_count)
    TextView tvApplyCount;
    @BindView(R.id.vote_tv_remain_time)
    CountdownView cvTime;
    @BindView(R.id.vote_tv_edit_remain_time)
    TextView tvEditRemainTime;
    @BindView(R.id.vote_btn_edit)
    TextView btnEdit;
    @BindView(R.id.vote_btn_del)
    ImageView btnDel;
    private UnfoldBean.ListBean item;
    private final NewsItemListener newsListener;

    /**
     * Four click targets share this handler: the row, the comment count, the edit button and the
     * delete button.
     */
    public VoteViewHolder(View itemView, NewsItemListener newsListener) {
        super(itemView);
        this.newsListener = newsListener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        tvCommentCount.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnDel.setOnClickListener(this);
    }

    /**
     * Captured at bind time; if rows shift without a rebind, the delete callback receives the old
     * index.
     */
    private int position = 0;
    /**
     * A null item returns early, so the row keeps the previous item's views, item and position.
     */
    public void bind(UnfoldBean.ListBean item, RecyclerView.Adapter adapter, int position) {
        if (item != null) {
            this.item = item;
        } else {
            return;
        }
        this.position = position;
        GlideUtil.loadImage(ivPic, item.imgUrl);
        tvTitle.setText(item.snTitle);
        tvAward.setText(item.award);
        tvViewCount.setText(item.snViews);
        // Comment count, applicant count and edit time are fixed values here
        tvCommentCount.setText("23");
        tvApplyCount.setText("56648人报名");
        // The remaining time comes from a constant formatted with pattern H:mm:ss, not from the
        // item, and is placed into the %1$s slot.
        tvEditRemainTime.setText(String.format(Locale.getDefault(), "温馨提示:编辑删除剩余时间%1$s", DateUtils.getCalendarStr("H:mm:ss", 24615360L)));

        // Edit/delete bar is shown only for the current user's own votes in this adapter
        boolean showEditBar = BaseApp.isCurrentUser(item.user_id) && adapter instanceof VoteAdapter;
        ((View) btnEdit.getParent()).setVisibility(showEditBar ? View.VISIBLE : View.GONE);
        // The countdown is started with the item's own remaining time on every bind, unlike the
        // fixed edit-time text above.
        cvTime.start(item.getRemainTime());
    }

    @Override
    public void onClick(View v) {
        // The row view's id is not one of the three cases, so a plain row click falls through to
        // default.
        switch (v.getId()) {
            case R.id.vote_tv_comment_count:
                ToastUtils.showToast("评论");
                break;
            case R.id.vote_btn_edit:
                ToastUtils.showToast("编辑");
                break;
            case R.id.vote_btn_del:
                // Passes the item and position stored by the last bind; without a listener the
                // delete click does nothing.
                if (newsListener != null)
                    newsListener.onDeleteClick(item, position);
                break;
            default:
                ToastUtils.showToast("暂未开放,敬请期待");
                break;
        }
    }
}
