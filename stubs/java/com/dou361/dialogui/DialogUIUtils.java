/*
 * Stand-in for DialogUI (com.dou361.dialogui, unserved): a bottom sheet listing the items and a
 * cancel button, built in code; a tap closes it and is reported to the listener.
 */
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

public final class DialogUIUtils {

    private static Context appContext;

    private DialogUIUtils() {
    }

    /** Keeps the application context, used when a dialog is asked for without one. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static BuildBean showBottomSheetAndCancel(Context context, List<String> items, CharSequence bottomText,
                                                     final DialogUIItemListener listener) {
        Context ctx = context != null ? context : appContext;
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);
        for (int i = 0; i < items.size(); i++) {
            final String text = items.get(i);
            final int position = i;
            TextView row = row(ctx, text, 0xFF333333);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onItemClick(text, position);
                }
            });
            root.addView(row, rowParams(1));
        }
        TextView bottom = row(ctx, bottomText, 0xFF999999);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onBottomBtnClick();
            }
        });
        root.addView(bottom, rowParams((int) (8 * ctx.getResources().getDisplayMetrics().density)));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new BuildBean(dialog);
    }

    private static TextView row(Context context, CharSequence text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    private static LinearLayout.LayoutParams rowParams(int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        return lp;
    }
}
