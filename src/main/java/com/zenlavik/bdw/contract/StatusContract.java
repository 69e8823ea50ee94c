/*
 * MVP contract whose view is notified when a submission succeeds; the presenter inherits that
 * view.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public interface StatusContract {
    interface StatusPresenter extends StatusView {
    }

    interface StatusView extends LoadingView {
        void onSubmitSucceeded();
    }
}
