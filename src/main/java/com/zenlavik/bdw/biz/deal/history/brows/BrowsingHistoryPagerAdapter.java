/*
 * Supplies one BrowsingHistoryFragment per inner list. The page count follows the outer list's
 * size, and getPageTitle indexes a fixed pair of labels, so only positions 0 and 1 have titles.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlavik.bdw.bean.BrowsingBean;

import java.util.List;

public class BrowsingHistoryPagerAdapter extends FragmentPagerAdapter {
    private static final String[] titles = {
            "App端浏览",
            "网页端浏览"
    };
    private List<List<BrowsingBean.AppBean>> pageLists;

    protected BrowsingHistoryPagerAdapter(FragmentManager fm, List<List<BrowsingBean.AppBean>> pageLists) {
        super(fm);
        this.pageLists = pageLists;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built whenever the pager asks for a position, and it carries that
        // position's list in its arguments.
        return BrowsingHistoryFragment.newInstance(pageLists.get(position));
    }

    @Override
    public int getCount() {
        return pageLists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
