/*
 * Fills the flash-sale activity's six view fields from its inflated layout and clears them again
 * on unbind; no listeners are set here.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Holds the bound activity until unbind clears it.
 */
public class PanicActivity_ViewBinding implements Unbinder {
    private PanicActivity target;

    /**
     * Each lookup is required: a missing id, or a view of another type, throws, and the quoted
     * field name appears in the message.
     */
    @UiThread
    public PanicActivity_ViewBinding(PanicActivity target, View source) {
        this.target = target;
        target.radioStatus = Utils.findRequiredViewAsType(source, R.id.radio_status, "field 'radioStatus'", RadioGroup.class);
        target.radioPanic = Utils.findRequiredViewAsType(source, R.id.radio_panic, "field 'radioPanic'", RadioButton.class);
        target.radioPanicing = Utils.findRequiredViewAsType(source, R.id.radio_panicing, "field 'radioPanicing'", RadioButton.class);
        target.radioDone = Utils.findRequiredViewAsType(source, R.id.radio_done, "field 'radioDone'", RadioButton.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", PtrClassicFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // target is nulled first, so a second unbind throws instead of running twice; afterwards
        // the activity's view fields read null.
        PanicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.radioStatus = null;
        target.radioPanic = null;
        target.radioPanicing = null;
        target.radioDone = null;
        target.rl = null;
        target.recyclerView = null;
    }
}
