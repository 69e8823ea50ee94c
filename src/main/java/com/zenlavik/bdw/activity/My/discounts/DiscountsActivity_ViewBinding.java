/*
 * Binds DiscountsActivity's views: the constructor finds the required R.id.recyclerView view in
 * source, casts it to RecyclerView and stores it in the activity's field, and unbind clears that
 * field again.
 */
package com.zenlavik.bdw.activity.My.discounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class DiscountsActivity_ViewBinding implements Unbinder {
    private DiscountsActivity target;

    @UiThread
    public DiscountsActivity_ViewBinding(DiscountsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountsActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of silently
        // clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
