/*
 * Binds the two view fields of UploadProofActivity and routes clicks on the picture slot and the
 * submit button to its handlers. The constructor looks up each view by id and keeps the clickable
 * views so that unbind can detach their listeners. unbind runs once, nulling the fields and the
 * listeners, and a second call throws.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class UploadProofActivity_ViewBinding implements Unbinder {
    private UploadProofActivity target;

    /**
     * Held only so that unbind can remove the listeners set on these views.
     */
    private View pickPicView;
    private View submitView;

    @UiThread
    public UploadProofActivity_ViewBinding(UploadProofActivity target, View source) {
        this.target = target;
        target.bodyContainer = Utils.findRequiredViewAsType(source, R.id.picture_ly, "field 'bodyContainer'", LinearLayout.class);
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.ipap_btn_del, "field 'deleteImg'", ImageView.class);

        pickPicView = Utils.findRequiredView(source, R.id.ipt_iv_pic1, "method 'onPicSelectClick'");
        // A debouncing listener ignores a second click that arrives right after the first, so a
        // quick double tap does not fire the handler twice.
        pickPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSelectClick(v);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.apg_btn_submit, "method 'onSavePayPhoto'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSavePayPhoto();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UploadProofActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bodyContainer = null;
        target.deleteImg = null;

        // Detaching the listeners stops them from calling into the activity after its fields have
        // been cleared.
        pickPicView.setOnClickListener(null);
        pickPicView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
