/*
 * Connects the activity's annotated view fields to views found in the inflated layout and sends
 * clicks on the post button to onCommentContentPost. unbind nulls every field and removes the
 * click listener, and it may run only once.
 */
package com.zenlavik.bdw.biz.details.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.MyStateRelativeLayout;

public class SourceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the bindings as cleared.
     */
    private SourceDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View viewCommentPost;

    @UiThread
    public SourceDetailActivity_ViewBinding(final SourceDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so a layout change fails at bind time.
        target.andSrl = Utils.findRequiredViewAsType(source, R.id.and_srl, "field 'andSrl'", MyStateRelativeLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.and_rl, "field 'list'", RecyclerView.class);
        target.vParent = Utils.findRequiredView(source, R.id.icb_comment_bar_parent, "field 'vParent'");
        target.edtCommentContent = Utils.findRequiredViewAsType(source, R.id.and_edt_comment_content, "field 'edtCommentContent'", EditText.class);
        target.commentPostBarParent = Utils.findRequiredViewAsType(source, R.id.and_llyt_comment_post_bar_parent, "field 'commentPostBarParent'", LinearLayout.class);
        target.vCommentBarParent = Utils.findRequiredView(source, R.id.and_llyt_comment_bar, "field 'vCommentBarParent'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.and_iv_photo, "field 'ivTitleHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.and_btn_comment_post, "method 'onCommentContentPost'");
        viewCommentPost = view;
        // The debouncing listener drops rapid repeat taps, so one burst posts one comment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentContentPost();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceDetailActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.andSrl = null;
        target.list = null;
        target.vParent = null;
        target.edtCommentContent = null;
        target.commentPostBarParent = null;
        target.vCommentBarParent = null;
        target.tvTitle = null;
        target.ivTitleHead = null;

        // Removing the listener drops the button's reference to the activity through the anonymous
        // class.
        viewCommentPost.setOnClickListener(null);
        viewCommentPost = null;
    }
}
