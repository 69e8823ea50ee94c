/*
 * Asks the system input method manager to show or hide the keyboard; each call does nothing when
 * that service is unavailable.
 */
package com.zenlavik.bdw.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class SoftInputUtils {

    public static void show(Context context, EditText editText) {
        // The field takes focus first, since the keyboard is shown for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window will do, as only its window token is used.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of whatever view has the focus in the activity.
     */
    public static void hide(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token.
        hide(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }
}
