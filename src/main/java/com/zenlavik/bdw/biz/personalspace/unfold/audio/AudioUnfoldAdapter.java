/*
 * Supplies audio rows to the unfold list. Every content view type inflates one audio item layout
 * and gets an AudioViewHolder wired to the item listener. Each row is bound from the adapter's
 * item at that position, cast to UnfoldBean.ListBean. All constructor arguments pass unchanged to
 * BaseUnfoldAdapter.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.audio;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.audio.AudioViewHolder;
import com.zenlavik.bdw.biz.personalspace.unfold.BaseUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

public class AudioUnfoldAdapter extends BaseUnfoldAdapter {
    public AudioUnfoldAdapter(BaseLoadMoreAdapter.OnLoadMoreListener onLoadMoreListener, ScrollListener scrollListener, HorizontalTabsController.TabClickListener tabClickListener, UnfoldHeaderListener headerListener, UnfoldItemListener itemListener, String tabName, int accountType) {
        super(onLoadMoreListener, scrollListener,tabClickListener,headerListener, itemListener, tabName, accountType);
    }

    @Override
    public AudioViewHolder createViewHolder(View itemView, int viewType, UnfoldItemListener itemListener) {
        // viewType is not used, because every row shares the same layout and holder class.
        return createAudioViewHolder(itemView, viewType, itemListener);
    }

    @Override
    public void bindViewHolder(BaseLoadMoreViewHolder holder, int position, List payloads) {
        // The cast expects holders made by createViewHolder above, which only returns
        // AudioViewHolder.
        bindAudioViewHolder((AudioViewHolder) holder,position,payloads);
    }

    public AudioViewHolder createAudioViewHolder(View itemView, int viewType, UnfoldItemListener itemListener) {
        return new AudioViewHolder(itemView,itemListener);
    }

    public void bindAudioViewHolder(AudioViewHolder holder, int position, List<Object> payloads){
        // Payloads are not read, so each bind redraws the whole row from the item at that
        // position. That item must be a UnfoldBean.ListBean or the cast fails.
        holder.bindData((UnfoldBean.ListBean) getItem(position));
    }

    @Override
    public int getItemLayout(int viewType) {
        // Returns the same layout whatever viewType is passed.
        return R.layout.item_space_audio;
    }
}
