/*
 * Wires the browsing history screen's views into its fields and routes taps on the two tab labels
 * to its onClick. The constructor finds each view by id in the source and casts it, failing if a
 * view is missing or has the wrong type. The two tab views are kept so that unbind can detach
 * their listeners later. unbind works once: it clears the target, nulls the injected fields and
 * removes both listeners, and a second call throws.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlavik.bdw.R;

public class BrowsingHistoryActivity_ViewBinding implements Unbinder {
    private BrowsingHistoryActivity target;

    /**
     * Kept only so unbind can remove the listener set on each tab view.
     */
    private View appTabView;
    private View webTabView;

    @UiThread
    public BrowsingHistoryActivity_ViewBinding(final BrowsingHistoryActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View appView = Utils.findRequiredView(source, R.id.tv_app, "field 'tv_app' and method 'onClick'");
        target.tv_app = Utils.castView(appView, R.id.tv_app, "field 'tv_app'", TextView.class);
        appTabView = appView;
        // The debouncing listener drops rapid repeated taps before forwarding to target.onClick,
        // which switches on the view id.
        appView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View webView = Utils.findRequiredView(source, R.id.tv_web, "field 'tv_web' and method 'onClick'");
        target.tv_web = Utils.castView(webView, R.id.tv_web, "field 'tv_web'", TextView.class);
        webTabView = webView;
        webView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrowsingHistoryActivity target = this.target;
        // The target is cleared before anything else, so a repeated unbind fails here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.tv_app = null;
        target.tv_web = null;
        target.tv_limit = null;


        appTabView.setOnClickListener(null);
        appTabView = null;
        webTabView.setOnClickListener(null);
        webTabView = null;

    }
}
