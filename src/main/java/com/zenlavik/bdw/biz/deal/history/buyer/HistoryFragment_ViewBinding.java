/*
 * Wires HistoryFragment's pull-to-refresh container, state layout and list to the views with
 * matching ids in the source view, and clears them in unbind.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or the view has
        // another type, so the layout must contain all three.
        target.pullDownRefresh = Utils.findRequiredViewAsType(source, R.id.frag_common_pull_down_refresh, "field 'pullDownRefresh'", PtrClassicFrameLayout.class);
        target.sfl = Utils.findRequiredViewAsType(source, R.id.frag_common_sfl, "field 'sfl'", StateFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_common_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind fails because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullDownRefresh = null;
        target.sfl = null;
        target.recyclerView = null;
    }
}
