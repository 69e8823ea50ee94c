/*
 * Builds the view for one banner page of tabs. createView makes a five-column RecyclerView with
 * its own TabsAdapter2, and bindView fills that adapter with the page's list of TabBean.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.MyGridLayoutManager;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

import java.util.List;

class TabBannerHolderCreator implements BannerViewHolder<List<TabBean>> {

    private final TabsViewHolder.TabActionListener callback;
    private TabsAdapter2 adapter;
    private TabDataManager tabManager;

    TabBannerHolderCreator(TabsViewHolder.TabActionListener callback, TabDataManager tabManager) {
        this.callback = callback;
        this.tabManager = tabManager;
    }

    @Override
    public View createView(Context context) {
        RecyclerView tabsView = new RecyclerView(context);
        tabsView.setLayoutManager(new MyGridLayoutManager(context, 5));
        // A new adapter is made for each created view. bindView needs createView to have run first
        // on this holder, or adapter is still null.
        adapter = new TabsAdapter2(callback, tabManager);
        tabsView.setAdapter(adapter);
        return tabsView;
    }

    @Override
    public void bindView(Context context, int position, List<TabBean> data) {
        // position is not used. data replaces the items of the adapter made by the latest
        // createView on this holder, so a holder that creates two views binds only into the
        // second.
        adapter.setItems(data);
    }
}
