/*
 * Runs an upload progress dialog. showProgress builds and shows a non-cancelable LoadingDialog
 * with no background dim and a cancel button wired to the caller's listener. updateProgress writes
 * the percentage, and dismissProgress closes the dialog. A cancelled flag set by markCancelled
 * blocks percentage updates and reshowing until dismissProgress clears it.
 */
package com.zenlavik.bdw.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.LoadingDialog;

public class ProgressDialogHelper {

    private LoadingDialog progressDialog;
    private TextView progressText;

    private boolean cancelled = false;

    /**
     * Each call builds a new dialog and replaces the stored one, so later calls act only on the
     * newest dialog.
     */
    public LoadingDialog showProgress(Context context, View.OnClickListener cancelOnClick) {
        progressDialog = new LoadingDialog(context, R.style.Custom_Progress);
        progressDialog.setTitle("");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setContentView(R.layout.loadingdialog_progress3);
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(null);
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams attributes = progressDialog.getWindow().getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        attributes.dimAmount = 0;
        progressDialog.getWindow().setAttributes(attributes);
        progressText = (TextView) progressDialog.findViewById(R.id.lp_tv_progress);
        progressDialog.findViewById(R.id.lp_btn_cancel).setOnClickListener(cancelOnClick);

        progressDialog.show();
        return progressDialog;
    }

    public void updateProgress(double progress) {
        // progress is a fraction and the cast truncates, so 0.456 shows 45 and 1.0 shows 100.
        int percent = (int) (100 * progress);
        if (!cancelled && progressText != null) {
            progressText.setText("上传" + percent + "%");
        }
    }

    public void dismissProgress() {
        // The text reset is posted to the main looper and runs after the dismiss below, leaving
        // the label at 0% for the next show.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressText != null) {
                    progressText.setText("上传0%");
                }
            }
        });
        cancelled = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void markCancelled() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Shows the stored dialog again if it is not showing, unless the upload has been marked
     * cancelled.
     */
    public void reshowIfNotCancelled() {
        if (cancelled) return;
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
