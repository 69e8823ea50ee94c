/*
 * Stand-in for RxTool's sure/cancel dialog (com.vondear.rxui, unserved): a title, a message and a
 * sure and a cancel button, built in code. The cancel button closes the dialog; the caller sets
 * what the sure button does.
 */
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSureCancel extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView sure;

    public RxDialogSureCancel(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        content = new TextView(context);
        content.setTextColor(0xFF666666);
        content.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        sure = button(context, "确定", 0xFF2196F3);
        // The cancel text is fixed in this stub, while RxTool's dialog also lets callers change
        // the cancel button and reach it through setCancel and getCancelView.
        TextView cancel = button(context, "取消", 0xFF999999);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public TextView getContentView() {
        return content;
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setSure(String text) {
        sure.setText(text);
    }

    public View getSureView() {
        return sure;
    }
}
