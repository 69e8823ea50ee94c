/*
 * Binds the title text and QR image fields of WxOrQqerweimaActivity by id and type, and clears
 * them on unbind. No click listeners are set, so unbind only nulls the two fields.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class WxOrQqerweimaActivity_ViewBinding implements Unbinder {
    private WxOrQqerweimaActivity target;

    @UiThread
    public WxOrQqerweimaActivity_ViewBinding(WxOrQqerweimaActivity target, View source) {
        this.target = target;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WxOrQqerweimaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call throw rather than repeat the clearing.
        this.target = null;
        target.toolbarTitle = null;
        target.imgErweima = null;
    }
}
