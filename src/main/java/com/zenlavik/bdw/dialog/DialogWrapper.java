/*
 * Wraps a plain Dialog created once, with the dialog_nodim style, for the given activity. Callers
 * set a content view and window size on it and then show or hide that same dialog.
 */
package com.zenlavik.bdw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenlavik.bdw.R;

public class DialogWrapper {

    protected Activity activity;
    protected Dialog dialog;

    public DialogWrapper(Activity act) {
        activity = act;
        dialog = new Dialog(activity, R.style.dialog_nodim);
    }

    public void setContent(View content) {
        dialog.setContentView(content);
    }

    /**
     * Sizes are pixel values or LayoutParams constants such as MATCH_PARENT; nothing changes when
     * the window has no attributes.
     */
    public void setSize(int width, int height) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            dialogWindow.setAttributes(lp);
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * hide keeps the dialog and its content, so a later show brings it back unchanged.
     */
    public void hide() {
        dialog.hide();
    }
}
