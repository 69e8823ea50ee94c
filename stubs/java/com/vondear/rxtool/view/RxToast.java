/*
 * Stand-in for RxTool's toast (com.vondear.rxtool, unserved): short toasts on the main thread,
 * through the running application (the real library keeps it from an init call).
 */
package com.vondear.rxtool.view;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class RxToast {

    private RxToast() {
    }

    public static void success(String text) {
        show("✔ " + text);
    }

    public static void error(String text) {
        show("✖ " + text);
    }

    public static void info(String text) {
        show(text);
    }

    private static void show(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
