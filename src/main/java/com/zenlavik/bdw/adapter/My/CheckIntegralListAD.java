/*
 * Load-more list of points records that uses one layout for every view type. The base adapter asks
 * for a holder and for binding. This class builds CheckIntegralViewHolder and casts back to it
 * when binding, and the holder fills intro, time and points text from a CheckIntegralDetailsBean.
 */
package com.zenlavik.bdw.adapter.My;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.My.CheckIntegralDetailsBean;

/**
 * -------------------
 * 查看积分列表
 * -------------------
 */
public class CheckIntegralListAD extends BaseLoadMoreAdapter {
    public CheckIntegralListAD(OnLoadMoreListener listener) {
        super(listener);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.ad_item_check_integral;
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    public CheckIntegralViewHolder createViewHolder(View itemView, int viewType) {
        return new CheckIntegralViewHolder(itemView);
    }

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        // The cast holds for item rows because createItemViewHolder only builds
        // CheckIntegralViewHolder.
        bindIntegralItem((CheckIntegralViewHolder) holder, position);
    }

    public void bindIntegralItem(CheckIntegralViewHolder holder, int position) {
        // getItem returns an untyped element; the list must hold CheckIntegralDetailsBean objects
        // or this cast throws.
        CheckIntegralDetailsBean item = (CheckIntegralDetailsBean) getItem(position);
        holder.bind(item);
    }

    static class CheckIntegralViewHolder extends BaseLoadMoreViewHolder {

        CheckIntegralViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(CheckIntegralDetailsBean item) {
            // Views are looked up on every bind rather than stored in the holder.
            TextView getOrUseIntro = (TextView) ViewFinder.findCachedView(itemView, R.id.tv_get_or_use_intro);
            TextView createTime = (TextView) ViewFinder.findCachedView(itemView, R.id.tv_create_time);
            TextView integral = (TextView) ViewFinder.findCachedView(itemView, R.id.tv_integral);

            getOrUseIntro.setText(item.getIntroStr());
            // Creation time comes straight from the public field, unformatted.
            createTime.setText(item.create_time);
            integral.setText(item.getIntegralStr());
        }
    }
}
