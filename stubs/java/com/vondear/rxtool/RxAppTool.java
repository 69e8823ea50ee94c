/*
 * Stand-in for RxTool's app tool (com.vondear.rxtool, unserved).
 */
package com.vondear.rxtool;

import android.content.Context;
import android.content.pm.PackageManager;

public final class RxAppTool {

    private RxAppTool() {
    }

    /** versionName of the app, or null if the package cannot be read. */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
