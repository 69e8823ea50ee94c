/*
 * MVP contract with one view callback signalling that a submission succeeded; the presenter
 * inherits it.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public interface PlaceholderContract {
    interface PlaceholderPresenter extends PlaceholderView {
    }

    interface PlaceholderView extends LoadingView {
        void onSubmitSucceeded();
    }
}
