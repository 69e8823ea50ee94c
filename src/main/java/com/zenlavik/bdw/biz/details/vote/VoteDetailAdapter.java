/*
 * Binds each VoteBean in a BaseQuickAdapter list to a row showing its title and vote count; the
 * caller supplies the row layout id and the initial list.
 */
package com.zenlavik.bdw.biz.details.vote;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.details.VoteBean;

import java.util.List;

public class VoteDetailAdapter extends BaseQuickAdapter<VoteBean, BaseViewHolder> {
    public VoteDetailAdapter(int layoutResId, @Nullable List<VoteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteBean item) {
        // The count gets the 票 suffix, so a bean with 12 votes shows "12票".
        helper.setText(R.id.tvVoteTitle, item.getTitle())
                .setText(R.id.tvVoteNums, item.getNums() + "票");
    }
}
