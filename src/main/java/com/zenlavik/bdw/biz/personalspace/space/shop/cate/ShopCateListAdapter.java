/*
 * List adapter that inflates `item_shop_cate` rows into `ShopCateGroupViewHolder`s carrying the
 * adapter's `viewType`. Each item must be a `ShopCateBean.CateListBean`, or the cast in
 * `bindViewHolder` throws.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.ShopCateBean;

import java.util.List;

class ShopCateListAdapter extends BaseListAdapter {


    /**
     * `ShopCateActivity` passes 0 when it has no shop id and 1 when it has one; each holder gets
     * the value once, when it is created.
     */
    public int viewType;

    public ShopCateListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_cate;
    }

    @Override
    public ShopCateGroupViewHolder createViewHolder(View itemView) {
        return new ShopCateGroupViewHolder(itemView, viewType);
    }

    @Override
    public void onBindItem(BaseListViewHolder viewHolder, int position, List payloads) {
        bindViewHolder((ShopCateGroupViewHolder) viewHolder ,position,payloads);
    }

    public void bindViewHolder(ShopCateGroupViewHolder mHolder ,int position, List<Object> payloads) {
        // The activity fills this adapter with a tab's `prefix_info` list, so that list's elements
        // must be `CateListBean`s.
        mHolder.bind((ShopCateBean.CateListBean) getItem(position));
    }


}
