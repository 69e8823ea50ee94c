/*
 * Parses numbers from text with fallbacks instead of exceptions, formats with the device locale,
 * and turns a coordinate into a distance from the position kept by BaseApp.
 */
package com.zenlavik.bdw.tools;

import com.zenlavik.bdw.base.BaseApp;

import java.util.Locale;

/**
 * Null-safe string parsing and formatting.
 */
public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Parses an integer; decimal text is truncated ("12.8" gives 12). Unparseable text gives 0.
     */
    public static int convert2Int(String s) {
        return convert2Int(s, 0);
    }

    /**
     * Integer parsing comes first, and the double path catches decimals and exponents: " -3.9 " is
     * trimmed and truncated toward zero to -3, "1e3" gives 1000, "3000000000" overflows parseInt
     * and the cast clamps it to Integer.MAX_VALUE, "NaN" casts to 0, and empty or other text gives
     * defaultValue.
     */
    public static int convert2Int(String s, int defaultValue) {
        if (s == null) return defaultValue;
        String t = s.trim();
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(t);
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    /**
     * Same two-step parse as convert2Int, with 0 as the fallback.
     */
    public static long convert2Long(String s) {
        if (s == null) return 0L;
        String t = s.trim();
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(t);
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static String format(String format, Object... args) {
        // Digits and decimal separators follow the device locale.
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * Distance from the user's last located position to the given point, "850m" or "3.2km".
     * Empty while no position is known.
     */
    public static String distance(double lat, double lng) {
        double myLat = BaseApp.getLatitude();
        double myLng = BaseApp.getLongitude();
        // A position of exactly 0,0 is taken to mean no fix yet.
        if (myLat == 0 && myLng == 0) {
            return "";
        }
        // Haversine great-circle distance on a sphere with a radius of 6,371,000 m.
        double r = 6371000;
        double dLat = Math.toRadians(lat - myLat);
        double dLng = Math.toRadians(lng - myLng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(myLat)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double meters = 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        if (meters < 1000) {
            // 849.6 m rounds to "850m"; 3240 m falls through to "3.2km", whose decimal separator
            // depends on the locale.
            return String.format(Locale.getDefault(), "%dm", Math.round(meters));
        }
        return String.format(Locale.getDefault(), "%.1fkm", meters / 1000);
    }
}
