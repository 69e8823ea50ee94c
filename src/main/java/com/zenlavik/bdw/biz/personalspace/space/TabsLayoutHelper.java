/*
 * Sets up the tab area either as a paged banner or as a single grid. Each constructor fills only
 * one of the two fields, so only the matching setup method can be called. setupBanner on a helper
 * made with a RecyclerView, or setupRecyclerView on one made with a banner, dereferences null.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.MyGridLayoutManager;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner2;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;

import java.util.List;

class TabsLayoutHelper {

    private ConvenientBanner2 banner;
    private RecyclerView recyclerView;

    TabsLayoutHelper(ConvenientBanner2 banner) {
        this.banner = banner;
    }

    TabsLayoutHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 设置banner的属性
     */
    <T> void setupBanner(List<T> tabGroups, TabsViewHolder.TabActionListener callback, TabDataManager tabManager, int tabCount) {
        // Pages do not wrap, the banner starts at page 0, and pages can be swiped by hand. The
        // factory gives each banner holder a new TabBannerHolderCreator sharing the same callback
        // and tabManager.
        banner.setCanLoop(false);
        banner.setcurrentitem(0);
        banner.setManualPageable(true);
        banner.setPages(new BannerHolderFactory() {
            @Override
            public Object createHolder() {
                return new TabBannerHolderCreator(callback, tabManager);
            }
        }, tabGroups, tabCount);
    }

    /**
     * 设置没有banner的RecyclerView
     */
    void setupRecyclerView(List<TabBean> tabs, TabsViewHolder.TabActionListener callback, TabDataManager tabManager) {
        // An empty list hides the RecyclerView and leaves its layout manager and adapter unset.
        if (tabs.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        //一排显示tab数量
        int count = 5;
        GridLayoutManager layoutManager = new MyGridLayoutManager(recyclerView.getContext(), count);
        layoutManager.canScrollVertically();
        recyclerView.setLayoutManager(layoutManager);

        TabsAdapter2 adapter = new TabsAdapter2(callback, tabManager);
        recyclerView.setAdapter(adapter);
        adapter.setItems(tabs);
    }
}
