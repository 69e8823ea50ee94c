/*
 * Shows a centered, non-cancelable loading dialog whose spinner animation starts when its window
 * focus changes. createLoadingDialog builds, configures and shows the dialog in one call. Callers
 * therefore get it already visible and must dismiss it themselves.
 */
package com.zenlavik.bdw.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenlavik.bdw.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on every focus change, whether focus is gained or lost. It relies on the
        // layout set in createLoadingDialog holding spinnerImageView with an AnimationDrawable
        // background, otherwise the cast fails.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable ad = (AnimationDrawable) imageView.getBackground();
        ad.start();
    }

    /**
     * 得到自定义进度dialog
     */
    public static LoadingDialog createLoadingDialog(Context context) {
        LoadingDialog customProgressDialog = new LoadingDialog(context,
                R.style.Custom_Progress);
        customProgressDialog.setTitle("");
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog, so only dismiss() does.
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.setContentView(R.layout.loadingdialog_progress2);
        customProgressDialog.setCancelable(false);
        customProgressDialog.setOnCancelListener(null);
        customProgressDialog.getWindow().getAttributes().gravity= Gravity.CENTER;
        WindowManager.LayoutParams lp = customProgressDialog.getWindow().getAttributes();
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        lp.dimAmount=0;
        customProgressDialog.getWindow().setAttributes(lp);
        // show() runs before the return, so the caller receives a dialog that is already on
        // screen.
        customProgressDialog.show();
        return customProgressDialog;

    }
}
