/*
 * Connects BaseDetailActivity's annotated view fields and its post-button click to the views under
 * a given root, and undoes that in unbind. The constructor looks up each required view by id,
 * failing if one is missing or has the wrong type. It also wraps the post button's handler in a
 * debouncing listener. unbind clears the activity's fields, detaches the listener and drops both
 * references.
 */
package com.zenlavik.bdw.biz.details;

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

/** 针对BaseDetailActivity的辅助类 */
public class BaseDetailActivity_ViewBinding implements Unbinder {
    private BaseDetailActivity activity;
    /**
     * Kept only so unbind can remove its click listener.
     */
    private View commentPostButton;

    @UiThread
    public BaseDetailActivity_ViewBinding(final BaseDetailActivity target, View source) {
        this.activity = target;
        target.andSrl = Utils.findRequiredViewAsType(source, R.id.and_srl, "field 'andSrl'", MyStateRelativeLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.and_rl, "field 'list'", RecyclerView.class);
        target.vParent = Utils.findRequiredView(source, R.id.icb_comment_bar_parent, "field 'vParent'");
        target.edtCommentContent = Utils.findRequiredViewAsType(source, R.id.and_edt_comment_content, "field 'edtCommentContent'", EditText.class);
        target.commentPostBarParent = Utils.findRequiredViewAsType(source, R.id.and_llyt_comment_post_bar_parent, "field 'commentPostBarParent'", LinearLayout.class);
        target.vCommentBarParent = Utils.findRequiredView(source, R.id.and_llyt_comment_bar, "field 'vCommentBarParent'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.and_iv_photo, "field 'ivTitleHead'", ImageView.class);
        View view;

        view = Utils.findRequiredView(source, R.id.and_btn_comment_post, "method 'onCommentContentPost'");
        commentPostButton = view;
        // DebouncingOnClickListener ignores further taps until the main thread's next turn, so a
        // rapid double tap posts the comment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentContentPost();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseDetailActivity target = this.activity;
        // A second call finds the activity already cleared and throws, so unbind must be called at
        // most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.andSrl = null;
        target.list = null;
        target.vParent = null;
        target.edtCommentContent = null;
        target.commentPostBarParent = null;
        target.vCommentBarParent = null;
        target.tvTitle = null;
        target.ivTitleHead = null;

        commentPostButton.setOnClickListener(null);
        commentPostButton = null;
    }
}
