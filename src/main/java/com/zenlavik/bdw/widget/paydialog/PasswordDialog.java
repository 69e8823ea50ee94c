/*
 * Builds a DialogFragment in code with a title bar, a masked numeric field capped at
 * passwordLength digits, and a status line. A TextWatcher hands the digits to the PasswordListener
 * once the field is full. The caller then calls showResult, which on success closes the dialog
 * after a second and on failure clears the field. The close button and a cancel only notify the
 * listener.
 */
package com.zenlavik.bdw.widget.paydialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the numeric payment password. Once all digits are in, they go to the listener, and the
 * caller reports the outcome with showResult: success closes the dialog, failure shows the message
 * and clears the input for another try.
 */
public class PasswordDialog extends DialogFragment {

    private static final long SUCCESS_CLOSE_DELAY = 1000L;

    /**
     * The length filter reads this once in onCreateView, while the completion check reads it on
     * every change, so it should be set before the dialog is shown.
     */
    private int passwordLength = 6;
    private PasswordListener listener;
    private EditText input;
    private TextView status;

    public void setPasswordLength(int passwordLength) {
        this.passwordLength = passwordLength;
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout titleBar = new LinearLayout(getActivity());
        TextView title = new TextView(getActivity());
        title.setText("请输入支付密码");
        title.setTextColor(0xFF333333);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = new TextView(getActivity());
        close.setText("关闭");
        close.setTextColor(0xFF666666);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        titleBar.addView(close);
        root.addView(titleBar);

        input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        input.setGravity(Gravity.CENTER);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires each time the field reaches full length, for example after deleting
                // and retyping the last digit, so the listener may be called more than once for
                // one dialog.
                if (s.length() == passwordLength) {
                    status.setText("处理中...");
                    if (listener != null) {
                        listener.onInputComplete(s.toString());
                    }
                }
            }
        });
        root.addView(input);

        // status is assigned after the watcher is attached but before any text can be typed, so
        // the watcher never sees it null.
        status = new TextView(getActivity());
        status.setGravity(Gravity.CENTER);
        status.setTextColor(0xFFE53935);
        root.addView(status);
        return root;
    }

    /**
     * Cancelling by the back key or a tap outside also closes the dialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void showResult(boolean success) {
        showResult(success, success ? "操作成功" : "操作失败");
    }

    /**
     * Does nothing while the dialog is not showing.
     */
    public void showResult(boolean success, String message) {
        // status is null until onCreateView has run, and isAdded is false once the fragment has
        // been removed.
        if (status == null || !isAdded()) {
            return;
        }
        status.setText(message);
        if (success) {
            // Posting on the status view runs the close on the UI thread after
            // SUCCESS_CLOSE_DELAY, which leaves the message readable for a second.
            status.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This is checked again because the dialog may have been closed during the
                    // delay; dismissAllowingStateLoss avoids an exception if state was already
                    // saved.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                }
            }, SUCCESS_CLOSE_DELAY);
        } else {
            // Clearing the field fires the watcher with length 0, which does not reach the
            // listener, and lets the user type the password again.
            input.setText("");
        }
    }
}
