/*
 * Connects the feedback activity's annotated fields to views found under the source view and
 * routes both buttons to target.onClick through DebouncingOnClickListener. The constructor calls
 * super first so the base class bindings come first, and unbind clears its own fields and
 * listeners before calling super. unbind may run only once, since a second call finds target null
 * and throws.
 */
package com.zenlavik.bdw.suggest.feedback;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;

public class SuggestFeedbackActivity_ViewBinding extends BasePublishActivity_ViewBinding {
    /**
     * Kept so unbind can null the activity's fields; null means the bindings were already cleared.
     */
    private SuggestFeedbackActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View viewSelectMusic;
    private View viewSubmit;

    @UiThread
    public SuggestFeedbackActivity_ViewBinding(final SuggestFeedbackActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Each lookup fails, naming the quoted field, when the view is absent or of another type.
        target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.asf_tv_step_1, "field 'tvStep1'", TextView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.asf_edt_content, "field 'edtContent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.asf_recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Looked up once because the same view is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.asf_btn_select_music, "field 'btnSelectMusic' and method 'onClick'");
        target.btnSelectMusic = Utils.castView(view, R.id.asf_btn_select_music, "field 'btnSelectMusic'", TextView.class);
        viewSelectMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bodyContainer = Utils.findRequiredViewAsType(source, R.id.asf_music_container, "field 'bodyContainer'", LinearLayout.class);
        // The submit button gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.asf_btn_submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStep1 = null;
        target.edtContent = null;
        target.recyclerView = null;
        target.btnSelectMusic = null;
        target.bodyContainer = null;

        viewSelectMusic.setOnClickListener(null);
        viewSelectMusic = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        // Base class bindings are cleared last, after this class's.
        super.unbind();
    }
}
