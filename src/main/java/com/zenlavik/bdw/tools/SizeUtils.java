/*
 * Converts dp values to pixels and reads the screen size, all from the given context's current
 * display metrics.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;

/**
 * Density and screen size helpers.
 */
public class SizeUtils {

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at density
     * 2.625 is 26.25, plus 0.5 gives 26.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
