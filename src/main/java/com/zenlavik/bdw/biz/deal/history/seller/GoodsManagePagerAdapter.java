/*
 * Supplies the fragments for the goods management pager: getItem maps position 1 to
 * GoodsCateFragment and every other position to GoodsListFragment, and getCount fixes the number
 * of pages at two.
 */
package com.zenlavik.bdw.biz.deal.history.seller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlavik.bdw.base.base.LazyLoadFragment;
import com.zenlavik.bdw.biz.deal.history.seller.cate.GoodsCateFragment;
import com.zenlavik.bdw.biz.deal.history.seller.list.GoodsListFragment;

class GoodsManagePagerAdapter extends FragmentPagerAdapter{
    GoodsManagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        LazyLoadFragment f;
        // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment yet for
        // that position, so building a new instance on each call is expected.
        switch (position){
            case 1:
                f=new GoodsCateFragment();
                break;
            // Position 0 and any out-of-range position both get the goods list.
            default:
                f=new GoodsListFragment();
                break;
        }
        return f;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
