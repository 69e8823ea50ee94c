/*
 * Fills SecondIdleTypeActivity's recyclerView and tv_back fields from its layout and clears them
 * again in unbind, which may run only once.
 */
package com.zenlavik.bdw.biz.personalspace.space.idle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class SecondIdleTypeActivity_ViewBinding implements Unbinder {
    private SecondIdleTypeActivity target;

    @UiThread
    public SecondIdleTypeActivity_ViewBinding(SecondIdleTypeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing from the layout or is not of the given class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondIdleTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled on the activity itself, so code that runs after unbind must not
        // touch them.
        target.recyclerView = null;
        target.tv_back = null;
    }
}
