package com.zenlavik.bdw.url;

import android.text.TextUtils;

import java.io.File;

public class UrlUtils {

    public static String toFileUrl(String url) {
        // A null or empty value, an existing local path, or anything containing "http" (which
        // includes "https") is returned unchanged. Otherwise "a/b.jpg" becomes the fixed prefix
        // followed by "a/b.jpg".
        if (!TextUtils.isEmpty(url) && !new File(url).exists() && !url.contains("http")) {
            return "http://file.example/" + url;
        }
        return url;
    }
}
