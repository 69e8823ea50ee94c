/*
 * Connects the four view fields of StorageExtensionActivity to views in the given layout and
 * clears them again. The constructor looks up each view by id and type. unbind nulls the fields
 * once and rejects any second call.
 */
package com.zenlavik.bdw.activity;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

/**
 * 存储空间扩充
 */

public class StorageExtensionActivity_ViewBinding implements Unbinder {
    private StorageExtensionActivity target;

    @UiThread
    public StorageExtensionActivity_ViewBinding(StorageExtensionActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type.
        target.sfl = Utils.findRequiredViewAsType(source, R.id.ase_sfl, "field 'sfl'", StateFrameLayout.class);
        target.tvContacts = Utils.findRequiredViewAsType(source, R.id.ase_tv_contacts, "field 'tvContacts'", TextView.class);
        target.bt_contact_server = Utils.findRequiredViewAsType(source, R.id.bt_contact_server, "field 'bt_contact_server'", Button.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StorageExtensionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call throws instead of running
        // twice.
        this.target = null;

        target.sfl = null;
        target.tvContacts = null;
        target.bt_contact_server = null;
        target.iv = null;
    }
}
