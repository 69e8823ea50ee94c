/*
 * Runs the entry detail screen. start() packs three ids into the launching Intent, and onInitViews
 * reads them back before it builds the tabs, so the getters the fragments call on attach return
 * them. initTabs fills a ViewPager with four EnterFragment pages and hands it to a
 * CoordinatorTabLayout. The activity also serves as the View2 for its own EnterPresenter. A
 * state-layout click reloads the detail through that presenter, and the firstLoad flag decides
 * whether the loading dialog appears.
 */
package com.zenlavik.bdw.biz.details.enter;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.EnterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:活动选项的管理
 */

public class EnterActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener,
        EnterContract.View2 {
    @BindView(R.id.coordinatortablayout)
    CoordinatorTabLayout coordinatorTabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Holds one drawable per tab, in tab order. setImageArray gets all four, which matches the
     * four pages that initTabs adds.
     */
    private int[] tabIcons = {R.drawable.enter, R.drawable.enter, R.drawable.enter, R.drawable.enter};
    private String entryId;
    private String userId;
    private String categoryId;
    private boolean firstLoad = true;


    /**
     * Delegates to newPresenter, so a subclass can supply another EnterPresenter by overriding
     * that one protected method.
     */
    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * The extra keys "id", "userId" and "cateId" must match the keys onInitViews reads. "cateId"
     * ends up in the categoryId field.
     */
    public static void start(Context context, String id, String userId, String categoryId) {
        Intent intent = new Intent(context, EnterActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        intent.putExtra("cateId", categoryId);
        context.startActivity(intent);
    }

    protected EnterPresenter newPresenter() {
        return new EnterPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_enter;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        entryId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        categoryId = getIntent().getStringExtra("cateId");
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        initTabs();
    }

    public String getEntryId() {
        return entryId;
    }

    public String getEntryUserId() {
        return userId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Titles and fragments are added in the same order, so index i of tabTitles labels fragment i.
     * getPageTitle depends on that pairing. Each tab gets its own EnterFragment instance.
     */
    private void initTabs() {
        tabTitles.add("报名");
        tabTitles.add("详情");
        tabTitles.add("排名");
        tabTitles.add("点评");
        fragments.add(new EnterFragment());
        fragments.add(new EnterFragment());
        fragments.add(new EnterFragment());
        fragments.add(new EnterFragment());

        // The limit equals the page count (4), so every page stays alive. Each fragment is created
        // once and starts its own load in onCreateView, instead of being rebuilt when it is swiped
        // away and back.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter returns the prebuilt fragments by position rather than creating new ones.
        // getCount and getPageTitle read the same two lists.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return tabTitles.get(position);
            }
        });
        coordinatorTabLayout.getTabLayout().setBackgroundColor(Color.WHITE);
        // Unselected tab text uses textColor_666666, and the selected tab uses themeColor.
        coordinatorTabLayout.getTabLayout().setTabTextColors(ContextCompat.getColor(this, R.color.textColor_666666),
                ContextCompat.getColor(this, R.color.themeColor));
        // setupWithViewPager comes last, so the tab layout links to a pager that already has its
        // adapter, titles and icons.
        coordinatorTabLayout.setTranslucentStatusBar(this)
                .setBackEnable(true)
                .setImageArray(tabIcons)
                .setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow enabled by setBackEnable(true) arrives as android.R.id.home and finishes
        // the activity. The item still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * firstLoad starts true, so the first showLoading is swallowed and only later calls show the
     * dialog. onStateClick sets it again, so a retry is also silent.
     */
    @Override
    public void showLoading() {
        if (firstLoad) {
            firstLoad = false;
        } else {
            super.showLoading2();
        }
    }

    /**
     * Dismisses the dialog on every call, even when the matching showLoading was swallowed.
     */
    @Override
    public void hideLoading() {
        super.dismissLoading();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * Reloads with the three ids captured in onInitViews. The cast holds because createPresenter
     * returns newPresenter's EnterPresenter.
     */
    @Override
    public void onStateClick(StateFrameLayout layout) {
        firstLoad = true;
        ((EnterPresenter) presenter).loadDetail(entryId, userId, categoryId);
    }

    @Override
    public void showDetail(EnterBean.EnterDetailBean detail) {

    }
}
