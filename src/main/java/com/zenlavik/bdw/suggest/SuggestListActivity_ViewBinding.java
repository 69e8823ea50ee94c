/*
 * Binds the suggestion screen's views for ButterKnife. The constructor looks up each required view
 * in source, stores it in the matching activity field and attaches a debounced click listener that
 * calls onGetKeywordClick. unbind clears those fields and the listener. unbind works only once: a
 * second call throws, because target is already null.
 */
package com.zenlavik.bdw.suggest;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ptr.MyPtrClassicFrameLayout;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;

public class SuggestListActivity_ViewBinding implements Unbinder {
    private SuggestListActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View viewToSearch;

    @UiThread
    public SuggestListActivity_ViewBinding(final SuggestListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the view is missing or has the wrong type.
        target.sfl = Utils.findRequiredViewAsType(source, R.id.asl_sfl, "field 'sfl'", StateFrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.asl_pull_down, "field 'refreshLayout'", MyPtrClassicFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.asl_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.vStateBar = Utils.findRequiredView(source, R.id.bar_parent, "field 'vStateBar'");
        target.topBarContainer = Utils.findRequiredView(source, R.id.top_bar_container, "field 'topBarContainer'");
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", CompatHorizontalScrollView.class);
        // A single lookup serves both the tvKeyword field and the click handler.
        view = Utils.findRequiredView(source, R.id.asl_btn_to_search, "field 'tvKeyword' and method 'onGetKeywordClick'");
        target.tvKeyword = Utils.castView(view, R.id.asl_btn_to_search, "field 'tvKeyword'", TextView.class);
        viewToSearch = view;
        // Debouncing drops rapid repeat clicks, so the search screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetKeywordClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, which makes any later unbind call throw.
        this.target = null;

        target.sfl = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.vStateBar = null;
        target.topBarContainer = null;
        target.horizontalScrollView = null;
        target.tvKeyword = null;

        viewToSearch.setOnClickListener(null);
        viewToSearch = null;
    }
}
