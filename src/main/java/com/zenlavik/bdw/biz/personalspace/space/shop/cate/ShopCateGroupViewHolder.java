/*
 * Shows one category group as a title line above a three-column grid of its sub-categories. Each
 * holder creates its grid adapter once, with the holder's viewType. Each later bind only replaces
 * the title and the grid items.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.ShopCateBean;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.MyGridLayoutManager;

/**
 * 店铺自定义分类 组的 viewholder
 */
class ShopCateGroupViewHolder extends BaseListViewHolder<ShopCateBean.CateListBean> {
    private TextView nameView;
    private ShopCateGridAdapter subAdapter;

    /**
     * Fixed at construction. It decides both the title format and the mode of the nested grid
     * adapter.
     */
    public int viewType;


    ShopCateGroupViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        nameView = (TextView) itemView.findViewById(R.id.isc_tv_name);
        RecyclerView subListView = (RecyclerView) itemView.findViewById(R.id.isc_cate_list);


        // A grid of 3 columns, so 7 sub-categories fill 3 rows.
        subListView.setLayoutManager(new MyGridLayoutManager(itemView.getContext(), 3));
        subAdapter = new ShopCateGridAdapter(viewType);
        subListView.setAdapter(subAdapter);
    }


    public void bind(ShopCateBean.CateListBean data) {
        // 类型 1 只显示名称，其余带上数量
        String name = viewType == 1 ?
                data.cate_name : (data.cate_name + " (" + data.num + ")");
        nameView.setText(name);
        // Only the items change here. A reused holder keeps the same nested adapter instance.
        subAdapter.setItems(data.cate_list);

    }



}
