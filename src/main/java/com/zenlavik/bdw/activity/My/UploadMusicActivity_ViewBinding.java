/*
 * Binds UploadMusicActivity's views. The constructor looks up the save, delete and select rows in
 * the given root, stores the save and delete TextViews into the activity, and sends clicks on all
 * three to onViewClicked. The views are also kept here so that unbind can detach their listeners
 * and drop the activity's references; unbind may run only once.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class UploadMusicActivity_ViewBinding implements Unbinder {
    private UploadMusicActivity target;
    private View layoutSaveView;
    private View layoutDeleteView;
    private View layoutSelectMusicView;

    @UiThread
    public UploadMusicActivity_ViewBinding(final UploadMusicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // renamed id breaks at bind time rather than at click time.
        view = Utils.findRequiredView(source, R.id.layout_save, "field 'layoutSave' and method 'onViewClicked'");
        target.layoutSave = Utils.castView(view, R.id.layout_save, "field 'layoutSave'", TextView.class);
        layoutSaveView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on save does
        // not call editMusic twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layoutDelete' and method 'onViewClicked'");
        target.layoutDelete = Utils.castView(view, R.id.layout_delete, "field 'layoutDelete'", TextView.class);
        layoutDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The select row gets only a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.layout_select_music, "method 'onViewClicked'");
        layoutSelectMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UploadMusicActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutSave = null;
        target.layoutDelete = null;

        // Clearing the listeners stops the views from keeping a reference to the activity after it
        // is gone.
        layoutSaveView.setOnClickListener(null);
        layoutSaveView = null;
        layoutDeleteView.setOnClickListener(null);
        layoutDeleteView = null;
        layoutSelectMusicView.setOnClickListener(null);
        layoutSelectMusicView = null;
    }
}
