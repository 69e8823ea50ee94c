/*
 * Wires LinkPublishActivity's views and click handlers after the base binding runs. It looks up
 * the title and content inputs and the picture, and routes picture clicks to onClick and submit
 * clicks to onSubmit through debouncing listeners. It keeps the two clicked views so that unbind
 * can detach their listeners, and unbind clears the activity's fields before the base unbind runs.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;

public class LinkPublishActivity_ViewBinding extends BasePublishActivity_ViewBinding {

    private LinkPublishActivity target;

    private View submitView;
    private View picView;

    @UiThread
    public LinkPublishActivity_ViewBinding(final LinkPublishActivity target, View source) {
        // The base binding runs first, so the fields from BasePublishActivity are set before this
        // class's own.
        super(target, source);

        this.target = target;

        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.apa_edt_title_input, "field 'edtTitle'", EditText.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.apa_edt_content_input, "field 'edtContent'", EditText.class);
        // The picture view is looked up once and serves as both the field and the click target.
        View view = Utils.findRequiredView(source, R.id.ips_iv_pic1, "field 'ips_iv_pic1' and method 'onClick'");
        target.ips_iv_pic1 = Utils.castView(view, R.id.ips_iv_pic1, "field 'ips_iv_pic1'", ImageView.class);
        picView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        submitView = Utils.findRequiredView(source, R.id.apa_btn_submit, "method 'onSubmit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmit(view);
            }
        });
    }

    @Override
    public void unbind() {
        LinkPublishActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtTitle = null;
        target.edtContent = null;
        target.ips_iv_pic1 = null;

        picView.setOnClickListener(null);
        picView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
