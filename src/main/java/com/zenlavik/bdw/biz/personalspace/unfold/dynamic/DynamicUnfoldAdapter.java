/*
 * Binds dynamic-feed entries from UnfoldBean.ListBean into DynamicUnfoldViewHolder rows on top of
 * BaseUnfoldAdapter, and applies the local side of a praise toggle. The base class calls
 * createViewHolder and bindViewHolder, which forward to newHolder and bindItem. onPraiseSucceed
 * flips the bean's praise state and count, then asks for a partial rebind whose payload makes
 * bindItem refresh only the praise view.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.dynamic;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.unfold.BaseUnfoldAdapter;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldHeaderListener;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldItemListener;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

public class DynamicUnfoldAdapter extends BaseUnfoldAdapter {
    public DynamicUnfoldAdapter(BaseLoadMoreAdapter.OnLoadMoreListener loadMoreListener, ScrollListener scrollListener, HorizontalTabsController.TabClickListener categoryItemListener, UnfoldHeaderListener headerListener, DynamicUnfoldViewHolder.UnfoldActionListener listener, String tag, int accountType) {
        super(loadMoreListener, scrollListener, categoryItemListener, headerListener, listener, tag, accountType);
    }

    public DynamicUnfoldViewHolder newHolder(View view, int viewType, UnfoldItemListener listener) {
        return new DynamicUnfoldViewHolder(view, listener);
    }

    /**
     * A full bind happens only when there are no payloads; any non-empty payload list, whatever it
     * holds, only redraws the praise count and style from the bean the holder already keeps.
     */
    public void bindItem(DynamicUnfoldViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            holder.bindData(((UnfoldBean.ListBean) getItem(position)), position);
        } else {
            holder.refreshPraise();
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_space_dynamic;
    }

    /**
     * Flips the praise flag and moves the count with it: a praised bean with 5 praises drops to 4
     * and becomes unpraised, and an unpraised one with 5 rises to 6. A null item is ignored.
     */
    @Override
    public void onPraiseSucceed(int position) {
        UnfoldBean.ListBean bean = (UnfoldBean.ListBean) getItem(position);
        if (bean != null) {
            int praiseNum = bean.snPraiseNum;
            if (bean.isPraise()) {
                --praiseNum;
            } else {
                ++praiseNum;
            }
            bean.snPraiseNum = praiseNum;
            bean.negationPraiseFlag();
            // getItem uses position while the change notice uses position + 1, so rows here sit
            // one past item indices; the non-empty payload routes the rebind to refreshPraise.
            notifyItemChanged(position + 1, "update_praise_status");
        }
    }

    @Override
    public BaseLoadMoreViewHolder createViewHolder(View view, int viewType, UnfoldItemListener listener) {
        return newHolder(view, viewType, listener);
    }

    @Override
    public void bindViewHolder(BaseLoadMoreViewHolder holder, int position, List payloads) {
        bindItem(((DynamicUnfoldViewHolder) holder), position, payloads);
    }
}
