/*
 * Connects PersonalSpaceActivity to its layout. The constructor fills tvTitle, toolbar and
 * listContainer and puts debounced click listeners on the search and call views. It keeps those
 * two views so unbind can detach them. unbind can run only once; it clears the activity's fields
 * and both listeners.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PersonalSpaceActivity_ViewBinding implements Unbinder {
    private PersonalSpaceActivity target;

    private View viewSearch;
    private View viewCall;

    @UiThread
    public PersonalSpaceActivity_ViewBinding(final PersonalSpaceActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.listContainer = Utils.findRequiredViewAsType(source, R.id.aps_list_container, "field 'listContainer'", StateFrameLayout.class);

        // Held in a field because unbind must later remove the listener set here.
        viewSearch = Utils.findRequiredView(source, R.id.toolbar_search, "method 'onSearchClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the search
        // screen once.
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });

        viewCall = Utils.findRequiredView(source, R.id.call_one, "method 'onCallClick'");
        // Same pattern as the search view. A tap calls onCallClick, which opens the details screen
        // for the shop user.
        viewCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalSpaceActivity target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.listContainer = null;

        // Removing the listeners releases the anonymous classes, which hold a reference to the
        // activity.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
    }
}
