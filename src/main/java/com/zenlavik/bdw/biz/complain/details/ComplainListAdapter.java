/*
 * Supplies the row layout and row binding for a base adapter that holds the items and the
 * load-more listener; every view type uses the same layout.
 */
package com.zenlavik.bdw.biz.complain.details;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.complain.ComplainListBean;

class ComplainListAdapter extends BaseLoadMoreAdapter {


    ComplainListAdapter(OnLoadMoreListener loader) {
        super(loader);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_complain_list;
    }

    public ComplainListViewHolder createViewHolder(View view, int viewType) {
        return new ComplainListViewHolder(view);
    }

    public void bindViewHolder(ComplainListViewHolder holder, int position) {
        // getItem returns an untyped item, so this cast assumes only DataBean items were passed in
        // through setItems and appendItems.
        ComplainListBean.DataBean item = (ComplainListBean.DataBean) getItem(position);
        holder.bindData(item);
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        // Holders built by createItemViewHolder are ComplainListViewHolder instances, which this
        // cast relies on.
        bindViewHolder((ComplainListViewHolder) holder, position);
    }
}
