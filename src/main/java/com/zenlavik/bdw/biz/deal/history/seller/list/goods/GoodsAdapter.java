/*
 * Load-more list adapter for the seller's goods rows. Every row uses item_manage_goods, each
 * GoodsViewHolder reports row actions to the shared listener, and removeBean lets the screen drop
 * a single row after a deletion.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.goods;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.goods.ManageGoodsBean;

class GoodsAdapter extends BaseLoadMoreAdapter<ManageGoodsBean.ListBean, GoodsViewHolder> {

    private final GoodsViewHolder.GoodsActionListener listener;

    GoodsAdapter(OnLoadMoreListener loadMoreListener,GoodsViewHolder.GoodsActionListener listener) {
        super(loadMoreListener,true);
        this.listener=listener;
    }

    @Override
    protected int getItemLayoutId(int type) {
        return R.layout.item_manage_goods;
    }

    @Override
    public GoodsViewHolder createItemViewHolder(View itemView, int viewType) {
        return new GoodsViewHolder(itemView,listener);
    }

    @Override
    public void bindItemData(GoodsViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    /**
     * Removes the first item equal to selectedBean and animates only that row out. A null bean, or
     * one no longer in the list, leaves the adapter unchanged.
     */
    public void removeBean(ManageGoodsBean.ListBean selectedBean) {
        if (selectedBean!=null){
            int index=items.indexOf(selectedBean);
            if (index!=-1){
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }
}
