/*
 * List adapter for the tab grid. Each row inflates item_space_tab into a TabsViewHolder that
 * shares this adapter's callback and TabDataManager. Binding passes the TabBean at the given
 * position to the holder.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.homepage.TabBean;

import java.util.List;

class TabsAdapter2 extends BaseListAdapter {

    private final TabsViewHolder.TabActionListener callback;
    private TabDataManager tabManager;

    TabsAdapter2(TabsViewHolder.TabActionListener callback, TabDataManager manager) {
        this.callback = callback;
        this.tabManager = manager;
    }

    @Override
    public BaseListViewHolder createViewHolder(View itemView) {
        return createTabHolder(itemView);
    }

    public TabsViewHolder createTabHolder(View itemView) {
        return new TabsViewHolder(itemView, callback, tabManager);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_space_tab;
    }

    @Override
    public void onBindItem(BaseListViewHolder hodler, int position, List data) {
        // The cast holds because createViewHolder always returns a TabsViewHolder.
        bindTab((TabsViewHolder) hodler, position, data);
    }

    public void bindTab(TabsViewHolder holder, int position, List<Object> data) {
        // The item comes from getItem, not from data, which is unused here. An item that is not a
        // TabBean throws ClassCastException at this cast.
        TabBean item = (TabBean) getItem(position);
        holder.bind(item);
    }

}
