/*
 * Stand-in for the Qiniu Android upload SDK (com.qiniu.android), whose real uploads go to the
 * vendor's cloud. Uploads go to the backend replacement instead: a multipart POST to
 * BuildConfig.BACKEND_URL + "upload", which stores the file under its key and serves it back.
 */
package com.qiniu.android.common;

/** Where uploads are sent. */
public abstract class Zone {

    /** The address of the form upload. */
    public abstract String upUrl();
}
