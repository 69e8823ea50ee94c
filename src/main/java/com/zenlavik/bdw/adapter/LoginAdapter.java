/*
 * Pager adapter for two login pages, each a LoginFragment told its page through a loginType
 * argument of 0 or 1. Fragments are built lazily and kept in fields, so repeated getItem calls for
 * a position return the same instance.
 */
package com.zenlavik.bdw.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlavik.bdw.fragment.LoginFragment;

public class LoginAdapter extends FragmentPagerAdapter {
    private boolean loginTypeEnabled = false;
    private LoginFragment primaryLoginFragment;
    private LoginFragment secondaryLoginFragment;

    public LoginAdapter(FragmentManager fm, boolean loginTypeEnabled) {
        super(fm);
        this.loginTypeEnabled = loginTypeEnabled;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 0 gives loginType 0 and position 1 gives loginType 1; any other position yields
        // null, which a getCount of 2 keeps out of normal paging.
        switch (position) {
            case 0:
                if (primaryLoginFragment == null) {
                    primaryLoginFragment = new LoginFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("loginType", 0);
                    primaryLoginFragment.setArguments(bundle1);
                }
                fragment = primaryLoginFragment;
                break;
            case 1:
                if (secondaryLoginFragment == null) {
                    secondaryLoginFragment = new LoginFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("loginType", 1);
                    secondaryLoginFragment.setArguments(bundle2);
                }
                fragment = secondaryLoginFragment;
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two cases in getItem.
        return 2;
    }
}
