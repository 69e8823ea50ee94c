/*
 * Stand-in for the Qiniu Android upload SDK (com.qiniu.android), whose real uploads go to the
 * vendor's cloud. Uploads go to the backend replacement instead: a multipart POST to
 * BuildConfig.BACKEND_URL + "upload", which stores the file under its key and serves it back.
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {

    /** Called on the main thread with the part of the file sent so far (0..1). */
    void progress(String key, double percent);
}
