/*
 * Presenter with an empty model. createModel defers to the overridable createEmptyState, which
 * yields null here, and the constructor hands null to BasePresenter.
 */
package com.zenlavik.bdw.biz.publish.parttime;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;

public class PublishPartTimePresenter extends BasePresenter<PublishPartTimeEmpty, com.zenlavik.bdw.base.base.mvp.LoadingView> {
    @Override
    protected PublishPartTimeEmpty createModel() {
        return createEmptyState();
    }

    protected PublishPartTimeEmpty createEmptyState() {
        return null;
    }

    protected PublishPartTimePresenter() {
        super(null);
    }
}
