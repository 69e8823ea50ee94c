/*
 * Declares the link-publish view callbacks, which the presenter type also inherits so it can relay
 * success.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public class LinkContract {
    interface LinkView extends LoadingView {
        void onPublishSucceed();
    }

    interface LinkPresenter extends LinkView {

    }
}
