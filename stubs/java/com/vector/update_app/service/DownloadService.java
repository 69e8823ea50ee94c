/*
 * Stand-in for the update library com.vector.update_app (unserved): the download progress calls.
 * The download itself goes through the app's HttpManager (see UpdateAppManager.download).
 */
package com.vector.update_app.service;

import java.io.File;

public final class DownloadService {

    private DownloadService() {
    }

    public interface DownloadCallback {
        void onStart();

        /** progress from 0 to 1 of totalSize bytes. */
        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Returns true to have the downloaded APK installed. */
        boolean onFinish(File file);

        void onError(String msg);
    }
}
