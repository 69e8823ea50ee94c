/*
 * Generates unique storage keys for uploaded news media by combining a fixed prefix, the current
 * user id, today's date, the current epoch second and a random suffix. Only image keys get a file
 * extension.
 */
package com.zenlavik.bdw.biz.publish;

import android.text.TextUtils;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.tools.DateUtils;

/**
 * 路径规则 {type}/{media}/{userId}/{date}/{time}_{random4position} 类型/媒体类型/用户ID/日期/秒_随机数
 */
public class UploadPathUtils {
    public static String getNewsImagePath() {
        return buildImagePath("news");
    }

    public static String getNewsAudioPath() {
        return buildAudioPath("news");
    }

    public static String getNewsVideoPath() {
        return buildVideoPath("news");
    }

    private static String buildImagePath(String type) {
        return buildPath(type, "image").append(".jpeg").toString();
    }

    private static String buildAudioPath(String type) {
        return buildPath(type, "audio").toString();
    }

    private static String buildVideoPath(String type) {
        return buildPath(type, "video").toString();
    }

    /**
     * An empty or missing user id is written as "0". The time part is in whole seconds, so two
     * uploads in the same second differ only by the random suffix.
     */
    private static StringBuilder buildPath(String type, String category) {
        StringBuilder builder = new StringBuilder().append(type).append("/").append(category).append("/");
        String userId = BaseApp.getUserId();
        return builder.append(TextUtils.isEmpty(userId) ? "0" : userId).append("/")
                .append(DateUtils.getCalendarStr("yyyyMMdd")).append("/")
                .append(System.currentTimeMillis() / 1000L).append("_").append(randomFileSuffix());
    }

    /**
     * Draws 4 characters from a 62-symbol alphabet, giving 62^4 = 14,776,336 possible suffixes.
     * Math.random() is below 1, so the index runs from 0 to 61 and never leaves the string. "ABCD"
     * is returned only if the loop throws.
     */
    public static String randomFileSuffix() {
        String suffix = "ABCD";
        try {
            String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
            StringBuilder sb = new StringBuilder(4);
            for (int i = 0; i < 4; i++) {
                char ch = str.charAt((int) (Math.random() * str.length()));
                sb.append(ch);
            }
            suffix = sb.toString();
        } catch (Exception ex) {
            // 出错时使用默认后缀
        }
        return suffix;
    }
}
