/*
 * Shows one banner page as a five-column grid of tabs. createView builds a RecyclerView with
 * MyGridLayoutManager and a TabsAdapter that holds the TabsListener. bindView passes the page's
 * tab list to that adapter, so createView must run first.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.viewholders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.biz.main.fragments.homepage.adapters.TabsAdapter;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.MyGridLayoutManager;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

import java.util.List;

public class TabsBannerViewHolder implements BannerViewHolder<List<TabBean>> {
    private TabsAdapter adapter;
    private final TabsViewHolder.TabsListener listener;

    public TabsBannerViewHolder(TabsViewHolder.TabsListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new MyGridLayoutManager(context, 5));
        adapter = new TabsAdapter(listener);
        view.setAdapter(adapter);
        return view;
    }

    @Override
    public void bindView(Context context, int position, List<TabBean> data) {
        // Each call replaces the items of the adapter made by the latest createView with this
        // page's list.
        adapter.setItems(data);
    }
}
