/*
 * Stand-in for RxTool's time tool (com.vondear.rxtool, unserved).
 */
package com.vondear.rxtool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RxTimeTool {

    private RxTimeTool() {
    }

    /**
     * Formats a Unix time given in seconds as text (e.g. "1546300800") with the pattern; text that
     * is not a number comes back unchanged.
     */
    public static String formatSeconds(String seconds, String pattern) {
        long value;
        try {
            value = Long.parseLong(seconds.trim());
        } catch (RuntimeException e) {
            return seconds;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(value * 1000L));
    }
}
