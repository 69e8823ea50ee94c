/*
 * Basic feedback a screen offers: a loading indicator, an empty state and plain messages.
 */
package com.zenlavik.bdw.base.base.mvp;

public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showMessage(String msg);
}
