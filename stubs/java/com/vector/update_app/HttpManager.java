/*
 * Stand-in for the update library com.vector.update_app (unserved): the HTTP access the app hands
 * in (its OkGoUpdateHttpUtil); callbacks are expected on the main thread.
 */
package com.vector.update_app;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    /** Downloads url into the file fileName in the directory path. */
    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onBefore();

        /** progress from 0 to 1 of total bytes. */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
