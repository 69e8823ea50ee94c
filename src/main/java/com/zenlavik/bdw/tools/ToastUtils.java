/*
 * Builds short Toasts on the application context; the int form resolves its string resource
 * through BaseApp and then takes the same path as the text forms.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.zenlavik.bdw.base.BaseApp;

/**
 * Short toasts; the one-argument forms use the application context. Empty messages are not shown.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        showToast(BaseApp.getInstance(), msg);
    }

    public static void showToast(int msgResId) {
        showToast(BaseApp.getInstance().getString(msgResId));
    }

    public static void showToast(Context context, String msg) {
        // A null context also returns without a toast.
        if (context == null || TextUtils.isEmpty(msg)) return;
        // The application context keeps the toast from holding on to an activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastAtCenter(String msg) {
        showToastAtCenter(BaseApp.getInstance(), msg);
    }

    public static void showToastAtCenter(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // Centred on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
