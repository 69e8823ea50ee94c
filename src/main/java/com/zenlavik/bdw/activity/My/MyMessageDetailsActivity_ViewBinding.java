/*
 * Binds the state layout and item view into MyMessageDetailsActivity and routes debounced clicks
 * on the state layout to its onClick method. unbind clears both fields and the listener, and
 * throws if it is called a second time.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyMessageDetailsActivity_ViewBinding implements Unbinder {
    private MyMessageDetailsActivity target;

    /**
     * Kept so unbind can remove the listener after target.sfl has been nulled.
     */
    private View sflClickView;

    @UiThread
    public MyMessageDetailsActivity_ViewBinding(MyMessageDetailsActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.amd_sfl, "field 'sfl' and method 'onClick'");
        target.sfl = Utils.castView(view, R.id.amd_sfl, "field 'sfl'", StateFrameLayout.class);
        sflClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // itemView is declared as a plain View, so no cast is needed; a missing amc_llyt id throws
        // here.
        target.itemView = Utils.findRequiredView(source, R.id.amc_llyt, "field 'itemView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sfl = null;
        target.itemView = null;

        sflClickView.setOnClickListener(null);
        sflClickView = null;
    }
}
