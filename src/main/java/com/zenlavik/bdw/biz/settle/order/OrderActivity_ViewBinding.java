/*
 * Binds OrderActivity's annotated view fields and its submit click for Butter Knife. The
 * constructor looks up each required view in source, assigns it to the matching field, and
 * connects the submit button to onSubmit through a debouncing listener. unbind nulls those fields
 * and removes the listener. It may run only once, because a second call finds target null and
 * throws.
 */
package com.zenlavik.bdw.biz.settle.order;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's field is cleared.
     */
    private View submitView;

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the view is missing or has
        // another type.
        target.sfl = Utils.findRequiredViewAsType(source, R.id.aol_sfl, "field 'sfl'", StateFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.aol_btn_submit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = view;
        submitView = view;
        // The debouncing listener drops repeated taps that come too quickly, which keeps one tap
        // from starting a second submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.aol_tv_total, "field 'tvTotal'",
                TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.aol_tv_count, "field 'tvCount'",
                TextView.class);
        target.vgContainer = Utils.findRequiredViewAsType(source, R.id.aol_container, "field 'vgContainer'",
                ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail with the exception above.
        this.target = null;

        target.sfl = null;
        target.btnSubmit = null;
        target.tvTotal = null;
        target.tvCount = null;
        target.vgContainer = null;

        // Detaching the listener releases the reference its inner class holds to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
