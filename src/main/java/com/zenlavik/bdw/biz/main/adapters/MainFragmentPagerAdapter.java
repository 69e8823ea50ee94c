/*
 * Supplies the main screen's five-page pager. getPagerType maps each position from 0 to 4 to a
 * PagerType, and getItem, getPageTitle, getNormalIcon and getSelectedIcon each switch on that type
 * to get a new fragment, a tab title or a tab bitmap from the matching fragment class. Titles and
 * icons come from static methods on the fragment classes, so the tab view can draw every tab
 * before any fragment exists. Adding a page means extending the enum, getPagerType, every switch
 * and getCount together.
 */
package com.zenlavik.bdw.biz.main.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.LazyLoadFragment;
import com.zenlavik.bdw.biz.main.fragments.discover.DiscoverFragment;
import com.zenlavik.bdw.biz.main.fragments.homepage.HomeFragment;
import com.zenlavik.bdw.biz.main.fragments.mall.XHFragment;
import com.zenlavik.bdw.biz.main.fragments.mine.AccountFragmentRemake;
import com.zenlavik.bdw.biz.main.fragments.sh.BizFragment;
import com.zenlavik.bdw.view.GradientTabView;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter implements GradientTabView.TabIconProvider {

    /**
     * Application context taken from BaseApp once at construction; it is the context passed to
     * every static title and icon lookup below.
     */
    private Context context;

    public MainFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        context = BaseApp.getInstance();
    }

    /**
     * Any index outside 0..4 falls into the default branch and yields HOME, e.g. index 7 or -1
     * gives HOME, so this never returns null.
     */
    public PagerType getPagerType(int index) {
        PagerType pt ;
        switch (index) {
            case 0:
            default:
                pt = PagerType.HOME;
                break;
            case 1:
                pt = PagerType.BIZ;
                break;
            case 2:
                pt = PagerType.DISCOVER;
                break;
            case 3:
                pt = PagerType.XH;
                break;
            case 4:
                pt = PagerType.ACCOUNT;
                break;
        }
        return pt;
    }

    /**
     * Builds a fresh fragment for the position. FragmentPagerAdapter calls this only when it holds
     * no fragment for that position yet, so each page is normally created once per
     * FragmentManager.
     */
    @Override
    public Fragment getItem(int position) {
        LazyLoadFragment fragment;
        switch (getPagerType(position)) {
            case HOME:
            default:
                fragment = new HomeFragment();
                break;
            case BIZ:
                fragment = new BizFragment();
                break;
            case DISCOVER:
                fragment = new DiscoverFragment();
                break;
            case XH:
                fragment = new XHFragment();
                break;
            case ACCOUNT:
                fragment = new AccountFragmentRemake();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the five PagerType constants; a larger count would map each extra position to
        // HOME through getPagerType's default.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title ;
        switch (getPagerType(position)) {
            case HOME:
            default:
                title = HomeFragment.getMainTabMsg(context);
                break;
            case BIZ:
                title = BizFragment.getTitle(context);
                break;
            case DISCOVER:
                title = DiscoverFragment.getTabTitle(context);
                break;
            case XH:
                title = XHFragment.getTabTitle(context);
                break;
            case ACCOUNT:
                title = AccountFragmentRemake.getTabTitle(context);
                break;
        }
        return title;
    }

    /**
     * The context argument is not used; the stored application context is passed instead. This
     * uses the same position mapping as getItem, so position 3 pairs the XH fragment with the XH
     * icons.
     */
    @Override
    public Bitmap getNormalIcon(int index, Context context) {
        Bitmap icon ;
        switch (getPagerType(index)) {
            case HOME:
            default:
                icon = HomeFragment.getNormalIcon(this.context);
                break;
            case BIZ:
                icon = BizFragment.getNormalIcon(this.context);
                break;
            case DISCOVER:
                icon = DiscoverFragment.getTabIcon(this.context);
                break;
            case XH:
                icon = XHFragment.getNormalIcon(this.context);
                break;
            case ACCOUNT:
                icon = AccountFragmentRemake.getNormalIcon(this.context);
                break;
        }
        return icon;
    }

    /**
     * Highlighted counterpart of getNormalIcon, resolved the same way and likewise ignoring its
     * context argument.
     */
    @Override
    public Bitmap getSelectedIcon(int index, Context context) {
        Bitmap icon ;
        switch (getPagerType(index)) {
            case HOME:
            default:
                icon = HomeFragment.getHighlightIcon(this.context);
                break;
            case BIZ:
                icon = BizFragment.getSelectedIcon(this.context);
                break;
            case DISCOVER:
                icon = DiscoverFragment.getTabIconSelected(this.context);
                break;
            case XH:
                icon = XHFragment.getSelectedIcon(this.context);
                break;
            case ACCOUNT:
                icon = AccountFragmentRemake.getSelectedIcon(this.context);
                break;
        }
        return icon;
    }


    /**
     * Each constant's numeric value equals its pager position.
     */
    private enum PagerType {
        HOME(0),
        BIZ(1),
        DISCOVER(2),
        XH(3),
        ACCOUNT(4);

        private int value;

        PagerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unlike getPagerType, a value outside 0..4 returns null here rather than HOME.
         */
        public static PagerType toPagerType(int value) {
            PagerType pt = null;
            switch(value) {
                case 0:
                    pt = HOME;
                    break;
                case 1:
                    pt = BIZ;
                    break;
                case 2:
                    pt = DISCOVER;
                    break;
                case 3:
                    pt = XH;
                    break;
                case 4:
                    pt = ACCOUNT;
                    break;
            }
            return pt;
        }
    }

}
