package com.zenlavik.bdw.tools;

import android.util.Log;

/**
 * Logcat output that tolerates null tags and messages.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }
}
