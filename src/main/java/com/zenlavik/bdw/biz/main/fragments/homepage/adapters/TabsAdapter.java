/*
 * Binds tab beans into list rows: the base adapter inflates item_common_tab and asks
 * createViewHolder for a TabsViewHolder that shares one listener. onBindItem then routes to
 * bindTab, which hands the row's TabBean to the holder.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.adapters;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.TabsViewHolder;

import java.util.List;

/**
 * 绑定Tab数据，并负责创建TabsViewHolder
 */

public class TabsAdapter extends BaseListAdapter {

    private final TabsViewHolder.TabsListener holderListener;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_common_tab;
    }

    @Override
    public BaseListViewHolder createViewHolder(View view) {
        return createTabsViewHolder(view);
    }

    @Override
    public void onBindItem(BaseListViewHolder holder, int realPosition, List payloads) {
        // The cast holds because createViewHolder only returns TabsViewHolder instances.
        bindTab((TabsViewHolder) holder,realPosition,payloads);
    }

    public TabsAdapter(TabsViewHolder.TabsListener listener) {
        this.holderListener = listener;
    }

    public TabsViewHolder createTabsViewHolder(View itemView) {
        return new TabsViewHolder(itemView,holderListener);
    }

    public void bindTab(TabsViewHolder holder,int position,List<Object> payloads){
        // The item at this position must be a TabBean or the cast throws; payloads are ignored, so
        // every bind is a full rebind.
        holder.bind((TabBean) getItem(position));
    }

}
