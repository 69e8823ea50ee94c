/*
 * Hosts the seller's goods list and order lists as four swipeable tabs. initView builds a
 * GoodsListPagerAdapter on the child fragment manager, gives it to the ViewPager, and then links
 * the SmartTabLayout to that pager so the tab labels come from the adapter.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.LazyLoadFragment;
import com.zenlavik.bdw.view.smarttablayout.SmartTabLayout;

public class GoodsListFragment extends LazyLoadFragment {

    @BindView(R.id.fgl_stl)
    SmartTabLayout tabLayout;
    @BindView(R.id.fgl_viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        GoodsListPagerAdapter pagerAdapter=new GoodsListPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (4), so every tab's fragment stays alive once
        // it is created and is not rebuilt when the user swipes back to it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // The tab strip reads its pages from the pager here, so it is linked only after the
        // adapter has been set.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void loadData() {
        
    }
}
