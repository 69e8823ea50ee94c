/*
 * Inflates R.layout.fragment_browse through BaseFragment's getLayoutId hook. initView does no
 * further setup, so the screen shows only what that layout declares.
 */
package com.zenlavik.bdw.biz.details.vote.comment.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseFragment;

public class BrowseFragment extends BaseFragment {

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_browse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
