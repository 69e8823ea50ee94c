/*
 * Returns the device brand string the platform reports in Build.BRAND.
 */
package com.zenlavik.bdw.tools;

import android.os.Build;

/**
 * Device information.
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
