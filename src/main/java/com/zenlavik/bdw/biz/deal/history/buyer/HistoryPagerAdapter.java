/*
 * Supplies the order-history tabs from two parallel arrays. Position i gets title TITLES[i] and a
 * HistoryFragment for status ORDER_STATUSES[i], so both arrays must keep the same length and
 * order.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HistoryPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES
            = {"待付款", "已付款", "已完成"};

    private static final int[] ORDER_STATUSES
            = {0, 1, 4};

    HistoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 2 yields a fragment for status 4.
        return HistoryFragment.newInstance(ORDER_STATUSES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
