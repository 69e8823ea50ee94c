/*
 * Adapts comment beans to load-more list rows. The base class handles paging and the load-more
 * callback, while this class inflates item_vote_comment and creates VoteCommentViewHolder rows
 * that all share one picture-click listener.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.comment.CommentListBean;
import com.zenlavik.bdw.tools.ViewUtils;

public class VoteCommentAdapter extends BaseLoadMoreAdapter {
    /**
     * Handed to every row holder, so image taps reach whoever built the adapter.
     */
    private final ViewUtils.OnPicClickListener picClickListener;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_vote_comment;
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createVoteCommentViewHolder(itemView, viewType);
    }

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        // Item holders all come from createItemViewHolder(), so this cast holds for item rows.
        bindItem((VoteCommentViewHolder) holder, position);
    }

    VoteCommentAdapter(BaseLoadMoreAdapter.OnLoadMoreListener loadMoreListener,
                       ViewUtils.OnPicClickListener picClickListener) {
        super(loadMoreListener);
        this.picClickListener = picClickListener;
    }

    public VoteCommentViewHolder createVoteCommentViewHolder(View itemView, int viewType) {
        return new VoteCommentViewHolder(itemView, picClickListener);
    }

    public void bindItem(VoteCommentViewHolder holder, int position) {
        // getItem() returns an untyped item, which is cast to a comment bean here; bind() ignores
        // a null item.
        holder.bind((CommentListBean.DataBean) getItem(position));
    }
}
