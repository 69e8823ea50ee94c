/*
 * Lists the replies to one suggestion under a single header row that shows the suggestion itself.
 * Position 0 is always the header (view type 999), bound from suggestInfo. Positions 1..n map to
 * items 0..n-1 of the base list, which is why getItemCount adds one. The header's holder is kept
 * so play-state changes can update its music icon without rebinding.
 */
package com.zenlavik.bdw.suggest.detail;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.suggest.SuggestBean;
import com.zenlavik.bdw.suggest.SuggestViewHolder;
import com.zenlavik.bdw.tools.ViewUtils;

import java.util.List;

class SuggestDetailAdapter extends BaseLoadMoreAdapter<SuggestBean.DataBeanX.CommentBean.DataBean, SuggestDetailItemHolder> {
    private final ViewUtils.OnPicClickListener picClickListener;
    private SuggestViewHolder.OnSuggestActionListener actionListener;

    SuggestDetailAdapter(OnLoadMoreListener listener, ViewUtils.OnPicClickListener picClickListener,
                         SuggestViewHolder.OnSuggestActionListener actionListener) {
        super(listener);
        this.picClickListener = picClickListener;
        this.actionListener = actionListener;
    }

    private SuggestDetailItemHolder playingHolder;

    @Override
    public SuggestDetailItemHolder createItemViewHolder(View itemView, int viewType) {
        SuggestDetailItemHolder holder = new SuggestDetailItemHolder(itemView, picClickListener, actionListener);
        // 999 is the view type of the suggestion header at position 0
        if (viewType == 999) {
            // Only the holder created for the header type is kept, and setPlaying acts only on it.
            playingHolder = holder;
        }
        return holder;
    }

    @Override
    public void bindItemData(SuggestDetailItemHolder holder, int position) {
    }

    @Override
    public void bindItemWithPayloads(SuggestDetailItemHolder holder, int position, List<Object> payloads) {
        // Every position after the header is moved back by one, so position 3 binds getItem(2).
        if (position == 0) {
            holder.bindSuggest(suggestInfo);
        } else {
            holder.bindComment(getItem(position - 1));
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return viewType == 999 ?
                R.layout.item_suggest_list_normal :
                R.layout.item_suggest_comment;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 999 : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    private SuggestBean.DataBeanX suggestInfo;

    /**
     * Does not notify the list. The header reads the value when position 0 is next bound, and its
     * holder keeps only the first non-null bean it gets.
     */
    public void setSuggestInfo(SuggestBean.DataBeanX suggestInfo) {
        this.suggestInfo = suggestInfo;
    }

    void setPlaying(boolean playing) {
        if (playingHolder != null) {
            playingHolder.setPlaying(playing);
        }
    }

    void addComment(SuggestBean.DataBeanX.CommentBean.DataBean comment) {
        // Ignored before any page has loaded. After the add, items.size() is the new row's adapter
        // position because of the header: with 4 items, the new comment is items[3] at position 4.
        if (items != null) {
            items.add(comment);
            notifyItemInserted(items.size());
        }
    }
}
