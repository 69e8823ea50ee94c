package com.zenlavik.bdw.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing. Server timestamps are Unix seconds.
 */
public class DateUtils {

    /**
     * The current time in the given pattern, e.g. "yyyyMMdd".
     */
    public static String getCalendarStr(String pattern) {
        return getCalendarStr(pattern, new Date());
    }

    public static String getCalendarStr(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * millis in the given pattern. Patterns without a date part ("mm:ss", "H:mm:ss") format a
     * duration, so they are not shifted by the time zone.
     */
    public static String getCalendarStr(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (!pattern.contains("y") && !pattern.contains("M") && !pattern.contains("d")) {
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        }
        return format.format(new Date(millis));
    }

    /**
     * Parses text with the pattern; text longer than the pattern is cut at the pattern's end.
     * Unparseable text gives 0.
     */
    public static long getMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /**
     * How long ago a time (Unix seconds) was: "刚刚", "5分钟前", "3小时前", "2天前", else the date.
     */
    public static String getTimeRange(long seconds) {
        long diff = System.currentTimeMillis() / 1000 - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 7) {
            return diff / 86400 + "天前";
        }
        return getCalendarStr("yyyy-MM-dd", seconds * 1000);
    }

    /**
     * A Unix-seconds string as "yyyy-MM-dd"; text that is not a number is returned as it is.
     */
    public static String timeStamp2Date(String seconds) {
        try {
            return getCalendarStr("yyyy-MM-dd", Long.parseLong(seconds.trim()) * 1000);
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
    }
}
