/*
 * Inflates R.layout.fragment_ranking and does no further view setup. createPresenter forwards to
 * createRankingPresenter, so a subclass can supply the presenter by overriding that one method,
 * and its result is handed back as a Detachable.
 */
package com.zenlavik.bdw.biz.details.vote.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.biz.details.DetailsPresenter;

public class RankingFragment extends BasePresenterFragment{

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ranking;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    public DetailsPresenter createRankingPresenter(){
        return null;
    }
    @Override
    public Detachable createPresenter() {
        return createRankingPresenter();
    }
}
