/*
 * Stand-in for the Qiniu Android upload SDK (com.qiniu.android), whose real uploads go to the
 * vendor's cloud. Uploads go to the backend replacement instead: a multipart POST to
 * BuildConfig.BACKEND_URL + "upload", which stores the file under its key and serves it back.
 */
package com.qiniu.android.http;

/** The outcome of one upload. */
public final class ResponseInfo {

    /** Status of an upload stopped by its UpCancellationSignal. */
    public static final int Cancelled = -2;
    /** Status of an upload that got no reply (no file, no connection). */
    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    public boolean isCancelled() {
        return statusCode == Cancelled;
    }

    @Override
    public String toString() {
        return "{status: " + statusCode + ", error: " + error + "}";
    }
}
