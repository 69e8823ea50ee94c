/*
 * Stand-in for the Qiniu Android upload SDK (com.qiniu.android), whose real uploads go to the
 * vendor's cloud. Uploads go to the backend replacement instead: a multipart POST to
 * BuildConfig.BACKEND_URL + "upload", which stores the file under its key and serves it back.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    /** Asked while the file is being sent; true stops the upload. */
    boolean isCancelled();
}
