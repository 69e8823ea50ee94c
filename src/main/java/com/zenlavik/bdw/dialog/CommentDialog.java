/*
 * A bottom-anchored comment box that opens the keyboard when shown. The post button only dismisses
 * when text is present. Whichever way the dialog closes, onDismiss reports to the listener the
 * caller's payload, whether the post button caused the close, and the current text, so a caller
 * can keep an unsent draft.
 */
package com.zenlavik.bdw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.SoftInputUtils;

public class CommentDialog extends Dialog implements
        DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener,
        View.OnClickListener {

    public interface OnCommentListener {
        void onCommentSubmitted(Object payload, boolean commit, String content);
    }

    private Object payload;
    /**
     * Set in onClick just before dismiss and reset in onDismiss, so each new showing starts as not
     * submitted.
     */
    private boolean submitted = false;
    private final OnCommentListener listener;
    private EditText editText;

    public CommentDialog(@NonNull Context context, OnCommentListener listener) {
        super(context);
        this.listener = listener;
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_comment);
            // A null background removes the default dialog frame, leaving only the layout's own
            // drawing.
            window.setBackgroundDrawable(null);
            window.setGravity(Gravity.BOTTOM);
            setCanceledOnTouchOutside(true);

            WindowManager.LayoutParams params = window.getAttributes();
            // getAttributes returns the window's own attributes object, so this dim value is
            // applied when setLayout below dispatches the attribute change.
            params.dimAmount = 0.3f;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            editText = (EditText) findViewById(R.id.and_edt_comment_content);
            findViewById(R.id.and_btn_comment_post).setOnClickListener(this);

            setOnShowListener(this);
            setOnDismissListener(this);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        SoftInputUtils.show(getContext(), editText);
    }

    @Override
    public void onClick(View v) {
        String content = editText.getText().toString();
        // Empty text ignores the tap and keeps the dialog open.
        if (!TextUtils.isEmpty(content)) {
            submitted = true;
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            String content = editText.getText().toString();
            // Called for every dismissal, including outside touches, with commit false unless the
            // post button closed it.
            listener.onCommentSubmitted(payload, submitted, content);
            submitted = false;
        }
    }

    public void setContent(String text) {
        editText.setText(text);
        // Null text skips the selection call, since its length would throw; otherwise the caret
        // moves to the end.
        if (text != null) {
            editText.setSelection(text.length());
        }
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    /**
     * The payload stays attached across showings until replaced and is handed back unchanged in
     * onDismiss.
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
