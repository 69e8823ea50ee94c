/*
 * Stand-in for the Qiniu Android upload SDK (com.qiniu.android), whose real uploads go to the
 * vendor's cloud. Uploads go to the backend replacement instead: a multipart POST to
 * BuildConfig.BACKEND_URL + "upload", which stores the file under its key and serves it back.
 */
package com.qiniu.android.common;

import com.zenlavik.bdw.BuildConfig;

/** The one upload zone here: the backend replacement. */
public final class AutoZone extends Zone {

    public static final AutoZone autoZone = new AutoZone();

    @Override
    public String upUrl() {
        return BuildConfig.BACKEND_URL + "upload";
    }
}
