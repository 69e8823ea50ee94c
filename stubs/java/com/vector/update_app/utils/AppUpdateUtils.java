/*
 * Stand-in for the update library com.vector.update_app (unserved).
 */
package com.vector.update_app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUpdateUtils {

    private AppUpdateUtils() {
    }

    /** versionName of the app ("" if the package cannot be read). */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
