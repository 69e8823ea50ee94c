/*
 * Award tab fragment that inflates fragment_award and sets up no views; its presenter comes from
 * createDetailPresenter(), which returns null here unless a subclass overrides it to supply one.
 */
package com.zenlavik.bdw.biz.details.vote.award;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.biz.details.DetailsPresenter;

public class AwardFragment extends BasePresenterFragment {
    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_award;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    public Detachable createPresenter() {
        return createDetailPresenter();
    }

    /**
     * Returns null in this class; an override returns the DetailsPresenter that createPresenter()
     * hands to the base class.
     */
    public DetailsPresenter createDetailPresenter() {
        return null;
    }
}
