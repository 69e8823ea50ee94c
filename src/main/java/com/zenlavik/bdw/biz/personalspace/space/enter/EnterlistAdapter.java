/*
 * Adapts a space page's load-more list for entry rows. Each row uses the item_space_enter layout
 * and is held by an EnterViewHolder. A row is bound by passing the row's UnfoldBean.ListBean, the
 * adapter and the position to the holder.
 */
package com.zenlavik.bdw.biz.personalspace.space.enter;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;

/**
 * 入驻列表adapter
 */
public class EnterlistAdapter extends SpaceLoadMoreAdapter {
    private NewsItemListener listener;

    protected EnterlistAdapter() {
        // Matching the parent's parameter order, this passes null for all eight listeners, default
        // tab 0, a null tab name and data manager, isPersonalSpace false and account type 0.
        super(null, null, null, null, null, null, null, null, 0, null, null, false, 0);
    }

    @Override
    public BaseLoadMoreViewHolder createItemHolder(View itemView, int viewType) {
        return createEnterViewHolder(itemView, viewType);
    }

    @Override
    public void bindItem(BaseLoadMoreViewHolder holder, int position) {
        bindEnterViewHolder(((EnterViewHolder) holder), position);
    }

    public EnterViewHolder createEnterViewHolder(View itemView, int viewType) {
        return new EnterViewHolder(itemView, listener);
    }


    public void bindEnterViewHolder(EnterViewHolder holder, int position) {
        // The value from getItem is cast to ListBean, so every data entry of this adapter must be
        // one.
        UnfoldBean.ListBean data = (UnfoldBean.ListBean) getItem(position);
        holder.bind(data, this, position);
    }

    @Override
    protected int getItemLayout(int type) {
        return R.layout.item_space_enter;
    }
}
