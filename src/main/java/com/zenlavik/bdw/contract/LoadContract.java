/*
 * MVP contract whose view is told when a code has been sent and when a password reset completes.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public class LoadContract {
    public interface LoadPresenter extends LoadView {
    }

    public interface LoadView extends LoadingView {
        void onCodeSent();
        void onPasswordReset();
    }
}
