/*
 * Paged list adapter for comments: the base load-more adapter holds the items and the load-more
 * state, and this subclass only supplies the item layout, the holder and the binding of one item.
 */
package com.zenlavik.bdw.biz.deal.comment.list;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.comment.CommentListBean;
import com.zenlavik.bdw.tools.ViewUtils;

class CommentListAdapter extends BaseLoadMoreAdapter<CommentListBean.DataBean,
        CommentListViewHolder>
{

    private final ViewUtils.OnPicClickListener picListener;

    CommentListAdapter(BaseLoadMoreAdapter.OnLoadMoreListener onLoadMoreListener, ViewUtils.OnPicClickListener picListener)
    {
        super(onLoadMoreListener);
        // Shared by every holder, so any picture tap in any row reaches the same listener.
        this.picListener = picListener;
    }

    @Override
    public CommentListViewHolder createItemViewHolder(View view, int viewType)
    {
        return new CommentListViewHolder(view, picListener);
    }

    @Override
    public void bindItemData(CommentListViewHolder holder, int position)
    {
        // The item comes from the base adapter's list; the holder ignores null items.
        holder.bind(getItem(position));
    }

    @Override
    protected int getItemLayoutId(int viewType)
    {
        // Every view type uses the same comment row layout.
        return R.layout.item_goods_comment;
    }
}
