/*
 * Shows a flat list of shop categories (ShopCateBean) in item_shop_custom_cate rows through
 * ShopCateItemViewHolder. The base class calls createViewHolder and onBindItem, which hand off to
 * createHolder and bindItem. The id stored by setSelectedCateId is passed into every bind, so the
 * row whose cate_id matches it is drawn as selected.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.ShopCateBean;

import java.util.List;

/**
 * 店铺自定义分类 adapter
 */
class ShopCateAdapter extends BaseListAdapter {

    public static final String TAG = ShopCateAdapter.class.getSimpleName();
    /**
     * Compared as text with each item's cate_id during bind.
     */
    private String selectedCateId;


    @Override
    public BaseListViewHolder createViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    public void onBindItem(BaseListViewHolder baseViewHolder, int position, List payloads) {
        bindItem((ShopCateItemViewHolder) baseViewHolder, position, payloads);
    }

    public ShopCateItemViewHolder createHolder(View view) {
        return new ShopCateItemViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shop_custom_cate;
    }


    public void bindItem(ShopCateItemViewHolder holder, int position, List<Object> payloads) {
        // The holder itself decides whether the row is selected, using the id stored here at the
        // time of binding.
        holder.bind((ShopCateBean) getItem(position), selectedCateId);
    }


    /**
     * Only stores the id. Rows already on screen keep their old selection state until they are
     * bound again.
     */
    void setSelectedCateId(String selectedCateId) {
        this.selectedCateId = selectedCateId;
    }
}
