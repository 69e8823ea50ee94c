/*
 * Adjusts an activity's status bar: its colour, whether content is laid out beneath it, dark
 * icons, and its height from the platform dimension resource. Each setter checks the API level
 * first and returns silently on devices too old for the feature. That level is 21 for colour and
 * full-screen layout and 23 for light mode.
 */
package com.zenlavik.bdw.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, height and full-screen layout.
 */
public class MainStatusBarUtils {

    public static boolean isSdkAbove21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension, so callers get no
        // padding instead of an exception.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Lets the content draw under the status bar.
     */
    public static void setLayoutFullscreen(Activity activity) {
        if (!isSdkAbove21()) return;
        View decor = activity.getWindow().getDecorView();
        // ORed into the current flags so flags set elsewhere are kept. LAYOUT_STABLE keeps the
        // insets steady when system bars hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || !isSdkAbove21()) return;
        Window window = activity.getWindow();
        // A translucent status flag would override the colour set below. The draws-background flag
        // is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status bar icons, for light backgrounds (API 23+).
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
