/*
 * Load-more list of message center entries using one row layout. Its holders are
 * MessageCenterViewHolder, which binds each MessageCenterBean.ListBean and handles taps.
 */
package com.zenlavik.bdw.adapter.My;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.My.MessageCenterBean;

public class MessageCenterAdapter extends BaseLoadMoreAdapter {

    public MessageCenterAdapter(OnLoadMoreListener onLoadMoreListener) {
        super(onLoadMoreListener);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.ad_message_center;
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    public MessageCenterViewHolder createViewHolder(View itemView, int viewType) {
        return new MessageCenterViewHolder(itemView);
    }

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds only MessageCenterViewHolder for item
        // rows.
        bindItem((MessageCenterViewHolder) holder, position);
    }

    public void bindItem(MessageCenterViewHolder holder, int position) {
        // The base adapter stores items untyped, so the list must contain ListBean objects for
        // this cast.
        MessageCenterBean.ListBean item = (MessageCenterBean.ListBean) getItem(position);
        holder.bind(item);
    }
}
