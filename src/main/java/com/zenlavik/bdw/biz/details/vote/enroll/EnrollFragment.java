/*
 * Inflates R.layout.fragment_enroll and does no further view setup. createPresenter forwards to
 * createEnrollPresenter, so a subclass can supply the presenter by overriding that one method, and
 * its result is handed back as a Detachable.
 */
package com.zenlavik.bdw.biz.details.vote.enroll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.biz.details.DetailsPresenter;

public class EnrollFragment extends BasePresenterFragment{

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_enroll;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    public DetailsPresenter createEnrollPresenter() {
        return null;
    }

    @Override
    public Detachable createPresenter() {
        return createEnrollPresenter();
    }
}
