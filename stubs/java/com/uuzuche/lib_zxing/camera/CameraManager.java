// Stand-in for the QR library's CameraManager (com.uuzuche.lib_zxing.camera). There is no camera here:
// it keeps the one pending request for a preview frame, and a frame handed to onPreviewFrame (what the
// camera's preview callback would deliver) goes to that request's handler, as on a device.
package com.uuzuche.lib_zxing.camera;

import android.os.Handler;

public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    private Handler previewHandler;
    private int previewMessage;

    public static CameraManager get() {
        return INSTANCE;
    }

    /** Asks for the next frame: it arrives as message {@code message} (obj data, arg1 width, arg2 height). */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        previewHandler = handler;
        previewMessage = message;
    }

    public synchronized void stopPreview() {
        previewHandler = null;
    }

    /** A preview frame (luminance first, width x height bytes); it answers the pending request, if any. */
    public synchronized void onPreviewFrame(byte[] data, int width, int height) {
        if (previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, width, height, data).sendToTarget();
            previewHandler = null;
        }
    }

    /** The whole frame as a luminance source. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
    }
}
