package com.zenlavik.bdw.biz.details.vote;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.biz.details.DetailsPresenter;

/**
 * Vote detail screen using the activity_vote layout. createPresenter() delegates to createDetailPresenter(),
 * so a subclass can supply the presenter.
 */
public class VoteDetailActivity extends BasePresenterActivity {
    @Override
    protected int getLayoutId2() {
        return R.layout.activity_vote;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected Detachable createPresenter() {
        return createDetailPresenter();
    }

    protected DetailsPresenter createDetailPresenter() {
        return null;
    }
}
