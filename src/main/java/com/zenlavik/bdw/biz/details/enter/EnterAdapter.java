/*
 * A FragmentPagerAdapter that serves EnterFragment pages from a list and titles from a parallel
 * array. Both are read by position, so titles[i] labels fragments[i].
 */
package com.zenlavik.bdw.biz.details.enter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class EnterAdapter extends FragmentPagerAdapter {
    private List<EnterFragment> fragments;
    private String[] titles;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    protected EnterAdapter() {
        super(null);
    }

}
