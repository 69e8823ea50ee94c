/*
 * Binds the sfl field of OrderDetailsActivity to the StateFrameLayout with id abod_sfl, failing
 * when the layout lacks that view, and clears the field again on unbind.
 */
package com.zenlavik.bdw.biz.deal.history.buyer.details;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        target.sfl = Utils.findRequiredViewAsType(source, R.id.abod_sfl, "field 'sfl'", StateFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sfl = null;
    }
}
