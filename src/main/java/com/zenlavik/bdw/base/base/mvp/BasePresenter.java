/*
 * Base for presenters that pair a model, built by the subclass, with a view that can be dropped
 * when it is detached. The constructor stores the view and then calls createModel. That call runs
 * before the subclass's own field initializers, so createModel must not depend on them. Once
 * detachView clears the view, each loading and message call below does nothing instead of reaching
 * a destroyed screen.
 */
package com.zenlavik.bdw.base.base.mvp;

import com.zenlavik.bdw.tools.GlobalTools;

public abstract class BasePresenter<Model, View extends LoadingView> implements Detachable, LoadingView {

    protected final Model model;
    protected View view;
    protected GlobalTools tools;
    protected String tag;

    public BasePresenter(View view) {
        this.view = view;
        this.model = createModel();
        this.tools = GlobalTools.getInstance();
    }

    /**
     * Same as the one-argument constructor but also stores a tag for subclasses to use.
     */
    public BasePresenter(View view, String tag) {
        this.view = view;
        this.tag = tag;
        this.model = createModel();
        this.tools = GlobalTools.getInstance();
    }

    /**
     * 返回对应的Model
     */
    protected abstract Model createModel();

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * view是否已经销毁
     */
    protected boolean isViewDetached() {
        // True after detachView; check it before touching the view from async callbacks.
        return view == null;
    }

    @Override
    public void showLoading() {
        if (view != null) view.showLoading();
    }

    @Override
    public void hideLoading() {
        if (view != null) view.hideLoading();
    }

    @Override
    public void showEmpty() {
        if (view != null) view.showEmpty();
    }

    @Override
    public void showMessage(String msg) {
        if (view != null) view.showMessage(msg);
    }
}
