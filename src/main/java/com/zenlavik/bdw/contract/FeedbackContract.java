/*
 * MVP contract for feedback submission: the view gets a result string or a success signal, and the
 * presenter inherits both.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public class FeedbackContract {
    public interface FeedbackPresenter extends FeedbackView {
    }

    public interface FeedbackView extends LoadingView {
        void showSubmitResult(String result);

        void showSuccess();
    }
}
