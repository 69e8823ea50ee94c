/*
 * Fragment counterpart of the presenter activity: createPresenter runs before
 * BaseFragment.onCreate, and the presenter's view is detached in onDestroy.
 */
package com.zenlavik.bdw.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlavik.bdw.base.base.mvp.Detachable;

public abstract class BasePresenterFragment<Presenter extends Detachable> extends BaseFragment {

    protected Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so it exists before EventBus registration and anything later
        // in the lifecycle.
        presenter = createPresenter();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detached before BaseFragment unregisters from EventBus and dismisses its dialogs.
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract Presenter createPresenter();
}
