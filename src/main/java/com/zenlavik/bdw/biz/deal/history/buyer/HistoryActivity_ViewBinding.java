/*
 * Wires HistoryActivity's tabLayout and viewPager fields to the views with matching ids in the
 * given source view, and nulls them again on unbind.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.smarttablayout.SmartTabLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        // Throws an exception naming the quoted field if the id is missing or the view is not of
        // the expected type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.asb_stl, "field 'tabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.asb_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        // Calling unbind twice fails because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
