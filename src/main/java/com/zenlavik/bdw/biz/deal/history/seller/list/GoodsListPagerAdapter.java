/*
 * Supplies the four tab pages. Position 0 is the seller's own goods list, and positions 1 to 3 are
 * order lists built with different argument pairs; titles gives both the page count and each tab's
 * label.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlavik.bdw.biz.deal.history.seller.list.goods.MyGoodsListFragment;
import com.zenlavik.bdw.biz.deal.history.seller.list.order.OrderListFragment;

class GoodsListPagerAdapter extends FragmentPagerAdapter {

    private final static String[] titles={"我的商品","全部订单","货到付款","已付款"};

    GoodsListPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        if (position==0){
            return MyGoodsListFragment.newInstance();
        }else{
            // Positions map to argument pairs as follows: 1 gives (-1, 0), 2 gives (1, 1), and 3
            // gives (1, 0).
            return OrderListFragment.newInstance(position==1?-1:1,position==2?1:0);
        }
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
