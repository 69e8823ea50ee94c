/*
 * Supplies pages to a fragment pager: the page count and titles come from the titles array, and
 * each requested page is a new blank Fragment.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class FunctionAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount returns 0 and the pager asks for no pages or titles.
     */
    private String[] titles = new String[0];

    protected FunctionAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        Log.d("MainAdapter", "getItem: " + position);
        return new Fragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
