package com.zenlavik.bdw.url;

import android.text.TextUtils;

import com.zenlavik.bdw.BuildConfig;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    /** An address on a "*.example" host; group 1 is its path, query and fragment. */
    private static final Pattern EXAMPLE_HOST =
            Pattern.compile("(?i)https?://[^/?#]+\\.example(?::\\d+)?([/?#].*)?");

    /**
     * Every backend host the app names ("http(s)://name.example/path?query") is reached as
     * BuildConfig.BACKEND_URL + path (without its leading slash) + query. Other addresses are
     * returned unchanged.
     */
    public static String toLocal(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = EXAMPLE_HOST.matcher(url);
        if (!matcher.matches()) {
            return url;
        }
        String rest = matcher.group(1) == null ? "" : matcher.group(1);
        return BuildConfig.BACKEND_URL + (rest.startsWith("/") ? rest.substring(1) : rest);
    }

    public static String toFileUrl(String url) {
        // A null or empty value, an existing local path, or anything containing "http" (which
        // includes "https") is returned unchanged. Otherwise "a/b.jpg" becomes the backend
        // address followed by "a/b.jpg".
        if (!TextUtils.isEmpty(url) && !new File(url).exists() && !url.contains("http")) {
            return BuildConfig.BACKEND_URL + url;
        }
        return url;
    }
}
