/*
 * Holds the views of one entry row in a load-more list, found by ButterKnife. Taps on the row, its
 * edit button and its delete button all go to one click handler. When an item is set, that handler
 * opens EnterActivity with the item's article, user and category ids.
 */
package com.zenlavik.bdw.biz.personalspace.space.enter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.details.enter.EnterActivity;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.view.countdownview.CountdownView;

/**
 * 入驻列表的ViewHolder<br/>
 * <br>
 */
public class EnterViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    @BindView(R.id.enter_iv_pic)
    ImageView ivPic;
    @BindView(R.id.enter_tv_title)
    TextView tvTitle;
    @BindView(R.id.enter_tv_award)
    TextView tvAward;
    @BindView(R.id.enter_tv_classify)
    TextView tvClassify;
    @BindView(R.id.enter_tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.enter_tv_apply_count)
    TextView tvApplyCount;
    @BindView(R.id.enter_tv_remain_time)
    CountdownView cvTime;
    @BindView(R.id.enter_btn_edit)
    TextView btnEdit;
    @BindView(R.id.enter_btn_del)
    ImageView btnDel;

    private final NewsItemListener listener;
    private int pendingPosition = 0;

    /**
     * Read by onClick; while it is null, every tap is ignored.
     */
    private UnfoldBean.ListBean item;

    public EnterViewHolder(View itemView, NewsItemListener listener) {
        super(itemView);
        this.listener = listener;
        // Binding must come before the listener calls below, because btnEdit and btnDel stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnDel.setOnClickListener(this);
    }

    public void bind(UnfoldBean.ListBean item, RecyclerView.Adapter adapter, int position) {

    }


    @Override
    public void onClick(View v) {
        if (item != null) {
            EnterActivity.start(v.getContext(), item.articleId,item.user_id,item.cate_id);
        }
    }
}
