/*
 * Activity base that builds a presenter through createPresenter before the rest of onCreate runs
 * and detaches its view in onDestroy.
 */
package com.zenlavik.bdw.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlavik.bdw.base.base.mvp.Detachable;

public abstract class BasePresenterActivity<Presenter extends Detachable> extends BaseActivity {

    protected Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so it is already set when the superclass's onCreate and
        // any hooks it calls use it.
        presenter = createPresenter();

        super.onCreate(savedInstanceState);
    }

    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detached before super.onDestroy; the null check covers a createPresenter that
            // returned null.
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract Presenter createPresenter();
}
