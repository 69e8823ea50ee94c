/*
 * Load-more list adapter for flash-sale rows: every row uses one layout and one holder type, and
 * binding hands the row's goods item to that holder.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.ShopGoodsBean;

public class PanicAdapter extends BaseLoadMoreAdapter {

    @Override
    public void bindItemData(BaseLoadMoreViewHolder inHolder, int position) {
        PanicViewHolder holder = (PanicViewHolder) inHolder;
        bindViewHolder(holder, position);
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }


    public PanicAdapter(OnLoadMoreListener listener) {
        super(listener);

    }

    /**
     * viewType is ignored. Every row gets a PanicViewHolder, which the cast in bindItemData
     * relies on.
     */
    public PanicViewHolder createViewHolder(View itemView, int viewType) {
        return new PanicViewHolder(itemView);
    }

    public void bindViewHolder(PanicViewHolder holder, int position) {
        // Items must be ShopGoodsBean.ListBean, or this cast throws ClassCastException; the
        // activity passes the presenter's lists straight to the adapter.
        ShopGoodsBean.ListBean bean = (ShopGoodsBean.ListBean) getItem(position);
        holder.bind(bean);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
       // The same layout is used for any viewType.
       return  R.layout.item_space_panic;
    }
}
