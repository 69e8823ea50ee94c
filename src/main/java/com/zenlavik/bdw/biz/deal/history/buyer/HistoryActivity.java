/*
 * Shows the buyer's order history as swipeable tabs, one HistoryFragment per order status, with a
 * SmartTabLayout strip above the ViewPager. Callers launch it through start or startWithTab, which
 * write the static startTab before starting the activity. onInitViews then builds the pager, keeps
 * every page alive, opens on startTab and attaches the tab strip last.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.view.smarttablayout.SmartTabLayout;

/**
 * 购物订单
 */

public class HistoryActivity extends BaseActivity {

    /**
     * Static, so a tab chosen through startWithTab is read when the screen is created;
     * start() sets it back to the first tab.
     */
    private static int startTab = 0;

    @BindView(R.id.asb_stl)
    SmartTabLayout tabLayout;
    @BindView(R.id.asb_viewPager)
    ViewPager viewPager;

    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryActivity.class);
        startTab = 0;
        context.startActivity(starter);
    }

    public static void startWithTab(Context context, int index) {
        Intent starter = new Intent(context, HistoryActivity.class);
        startTab = index;
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_history_buyer;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "购物订单", false);

        HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three tab fragments in memory once created,
        // instead of recreating them on swipes.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setCurrentItem(startTab);
        tabLayout.setViewPager(viewPager);
    }
}
