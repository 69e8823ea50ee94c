/*
 * Holds the views of one row of the detail list and fills them from the beans the adapter passes
 * in. The constructor looks up only the views of its own row type, and the rest stay null. Each
 * bind method therefore serves one type: bindDetail the header, bindComment comments, bindContent
 * the content list and setHintHidden the comment header. Bound beans are kept in fields so onClick
 * can forward author, complain and reply taps to the nullable listeners. A tap before any bind
 * does nothing.
 */
package com.zenlavik.bdw.biz.details.idle;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.bean.space.details.IdleDetailBean;
import com.zenlavik.bdw.bean.space.details.IdleListBean;
import com.zenlavik.bdw.biz.details.CommentActionListener;
import com.zenlavik.bdw.biz.details.DetailsItemListener;
import com.zenlavik.bdw.biz.details.content.ContentRenderer;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

public class CommonDetailsViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    private TextView titleView;
    private TextView nameView;
    private TextView viewsView;
    private ImageView headView;
    private TextView followView;

    private TextView contentView;
    private TextView dateView;
    private ImageView avatarView;
    private TextView nicknameView;

    private TextView hintView;
    private TextView timeView;
    private TextView replyView;
    public ContentRenderer contentPanel;
    /**
     * Present only on comment rows. The adapter is replaced on each bind that has replies.
     */
    SecondCommentAdapter secondCommentAdapter;
    RecyclerView commentList;
    private ViewGroup container;
    @Nullable
    private IdleDetailBean detail;
    @Nullable
    private IdleListBean.DataBean comment;
    @Nullable
    private DetailsItemListener<IdleDetailBean> detailListener;
    @Nullable
    private CommentActionListener actionListener;
    @Nullable
    private IdleItemListener replyListener;
    /**
     * Set by bindComment: commentPosition is the items index, and commentIndex is that index plus
     * one.
     */
    private int commentPosition, commentIndex;

    /**
     * viewType 0:头部 1:其它 5:评论头部 6:评论 9:内容
     */
    CommonDetailsViewHolder(View itemView, int viewType, DetailsItemListener<IdleDetailBean> detailListener, CommentActionListener actionListener, IdleItemListener replyListener, Runnable hintRunnable) {
        super(itemView);
        this.detailListener = detailListener;
        this.actionListener = actionListener;
        this.replyListener = replyListener;
        switch (viewType) {
            case 0:
                titleView = itemView.findViewById(R.id.inh_tv_title);
                nameView = itemView.findViewById(R.id.inh_tv_name);
                dateView = itemView.findViewById(R.id.inh_tv_date);
                viewsView = itemView.findViewById(R.id.inh_iv_views);
                headView = itemView.findViewById(R.id.inh_iv_head);
                followView = itemView.findViewById(R.id.inh_tv_follow);
                nameView.setOnClickListener(this);
                headView.setOnClickListener(this);
                itemView.findViewById(R.id.inh_btn_complain).setOnClickListener(this);
                break;
            case 5:
                hintView = itemView.findViewById(R.id.inch_tv_comment_hint);
                // Posted 100 ms after each comment header holder is created, once per holder.
                hintView.postDelayed(hintRunnable, 100);
                break;
            case 1:

                titleView = itemView.findViewById(R.id.inc_tv_name);
                headView = itemView.findViewById(R.id.inc_iv_head);
                dateView = itemView.findViewById(R.id.inc_tv_date);
                contentView = itemView.findViewById(R.id.inc_tv_content);
                break;
            case 6:
                nicknameView = itemView.findViewById(R.id.inc_tv_name);
                avatarView = itemView.findViewById(R.id.inc_iv_head);
                timeView = itemView.findViewById(R.id.inc_tv_date);
                contentView = itemView.findViewById(R.id.inc_tv_content);
                commentList = itemView.findViewById(R.id.recyclerView);
                replyView = itemView.findViewById(R.id.inc_tv_reply);
                replyView.setOnClickListener(this);
                break;
            case 9:
                // The content row's root view is the container the ContentRenderer draws into.
                container = (ViewGroup) itemView;
                break;
        }
    }

    public void bindDetail(IdleDetailBean detail, boolean force) {
        // The first bind always fills the views, and later binds are skipped unless force is true,
        // which the adapter passes while a refresh is pending. detail must be non-null whenever
        // the views are filled.
        if (this.detail != null && !force) {

        } else {
            this.detail = detail;
            GlideUtil.loadHeadPortrait(headView, detail.getFace());
            titleView.setText(detail.getTitle());
            // The price slot shows num2 with a ￥ prefix, and the name line joins city, real name
            // and nickname with hyphens.
            followView.setText("￥" + detail.getNum2());
            nameView.setText(detail.getCity_name() + "-" + detail.getReal_name() + "-" + detail.getNickname());
            dateView.setText(DateUtils.getTimeRange(detail.getCreate_time()) + "  发布于  " + detail.getBusiness_name());
        }
    }

    public void bindItem(int viewType, Object item) {
        if (item != null) {
            switch (viewType) {
                case 1:
                    IdleListBean.DataBean comment = (IdleListBean.DataBean) item;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reply taps need a bound comment, and the author and complain taps need a bound detail.
        switch (v.getId()) {
            case R.id.inc_tv_reply:
                if (replyListener != null && comment != null) {
                    replyListener.onItemChosen(comment);
                }
                break;
            case R.id.inh_iv_head:
            case R.id.inh_tv_name:
                if (detailListener != null && detail != null) {
                    detailListener.onAuthorClicked(detail);
                }
                break;
            case R.id.inh_btn_complain:
                if (detailListener != null && detail != null) {
                    detailListener.onComplainClicked(detail);
                }
                break;
        }
    }

    void setHintHidden(boolean hidden) {
        // Only comment header holders have hintView. The adapter calls this with true when the
        // first page of comments is non-empty.
        hintView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Objects that are not comments are ignored. The reply list gets a new layout manager and
     * adapter on each bind. When there are no second comments, the reply list is hidden and its
     * adapter is left as it was.
     */
    void bindComment(Object object, int position, int commentIndex) {
        if (object instanceof IdleListBean.DataBean) {
            IdleListBean.DataBean comment = (IdleListBean.DataBean) object;
            // Stored so a later reply tap can pass this comment to replyListener.
            this.comment = comment;
            this.commentPosition = position;
            this.commentIndex = commentIndex;
            GlideUtil.loadHeadPortrait(avatarView, comment.getFace());
            nicknameView.setText(comment.getNickname());
            contentView.setText(comment.getContent());
            timeView.setText(DateUtils.getTimeRange(comment.getCreate_time()));


            if (!comment.getSecond_comment().isEmpty()) {
                commentList.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
                commentList.setLayoutManager(layoutManager);
                secondCommentAdapter = new SecondCommentAdapter(itemView.getContext(), comment.getSecond_comment());
                commentList.setAdapter(secondCommentAdapter);
            } else {
                commentList.setVisibility(View.GONE);
            }
        }
    }

    void bindContent(Object object, IdleDetailBean detail, boolean reload) {
        // Objects other than a List are ignored. The renderer is created once per holder and fills
        // the container when created. reload clears the container and binds again, so a first bind
        // with reload true binds, clears and binds once more. The renderer also receives the
        // detail's title and real name.
        if (object instanceof List) {
            List<ContentBean> items = (List<ContentBean>) object;
            if (contentPanel == null) {
                contentPanel = new ContentRenderer(container);
                contentPanel.bindContents(items, detail.getTitle(), detail.getReal_name());
            }
            if (reload) {
                container.removeAllViews();
                contentPanel.bindContents(items, detail.getTitle(), detail.getReal_name());
            }
        }
    }
}
