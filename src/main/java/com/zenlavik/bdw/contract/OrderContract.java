/*
 * MVP contract for order steps: the view receives an integer third-party result, a code-sent
 * notice and a step-success notice.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public class OrderContract {
    public interface OrderPresenter extends OrderView {
    }

    public interface OrderView extends LoadingView {
        void onThirdPartyResult(int result);

        void onCodeSent();

        void onStepSucceeded();
    }
}
