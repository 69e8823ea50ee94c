/*
 * Binds WebActivity's web view, join button and toolbar title, and routes join button clicks to
 * onViewClicked. The join button is looked up once; the same view fills the field and is kept as
 * the click source for unbind. unbind may run only once: it nulls the fields and removes the click
 * listener, and a second call throws.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

/**
 * 显示网页
 */

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View sureView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.tv_sure_bendi, "field 'tvSureBendi' and method 'onViewClicked'");
        // castView checks the type of the view already found and reports the field name if it is
        // not a TextView.
        target.tvSureBendi = Utils.castView(view, R.id.tv_sure_bendi, "field 'tvSureBendi'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvSureBendi = null;
        target.toolbarTitle = null;

        // Removing the listener stops a late click from calling onViewClicked on the activity
        // after unbind.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
