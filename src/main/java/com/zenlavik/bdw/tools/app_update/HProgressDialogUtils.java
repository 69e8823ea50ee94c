/*
 * Keeps one static dialog reference: showing closes any earlier dialog first, progress updates go
 * to the current one, and cancel closes it and clears the reference.
 */
package com.zenlavik.bdw.tools.app_update;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One horizontal progress dialog (0-100) for the APK download.
 */
public class HProgressDialogUtils {

    private static ProgressDialog dialog;

    public static void showHorizontalProgressDialog(Activity activity, String title, boolean cancelable) {
        cancel();
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog is open; values are on the 0-100 scale set by setMax.
     */
    public static void setProgress(int progress) {
        if (dialog != null) dialog.setProgress(progress);
    }

    public static void cancel() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
