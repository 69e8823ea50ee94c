/*
 * Grid adapter that inflates `item_shop_cate2` rows. It gives each new `ShopCateViewHolder` the
 * adapter's `viewType` and binds the item at each position cast to `ShopCateBean.CateListBean`.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.ShopCateBean;

import java.util.List;

class ShopCateGridAdapter extends BaseListAdapter {


    /**
     * The value is copied into each holder when the holder is created, so changing it later
     * affects only holders created after the change.
     */
    public int viewType;

    public ShopCateGridAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_cate2;
    }

    @Override
    public ShopCateViewHolder createViewHolder(View itemView) {
        return new ShopCateViewHolder(itemView, viewType);
    }

    @Override
    public void onBindItem(BaseListViewHolder viewHolder, int position, List payloads) {
        bindViewHolder((ShopCateViewHolder) viewHolder ,position,payloads);
    }

    public void bindViewHolder(ShopCateViewHolder mHolder ,int position, List<Object> payloads) {
        mHolder.bind((ShopCateBean.CateListBean) getItem(position));
    }


}
