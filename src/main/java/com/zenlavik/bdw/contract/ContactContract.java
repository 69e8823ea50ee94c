/*
 * MVP contract for contact updates: the view receives a photo URL, an update-success notice and a
 * code-sent notice, and the presenter inherits them.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public class ContactContract {
    public interface ContactPresenter extends ContactView {
    }

    public interface ContactView extends LoadingView {
        void showResult(String photoUrl);

        void onUpdateSucceeded();

        void onCodeSent();
    }
}
