/*
 * Decodes camera preview frames for the capture screen on the thread whose looper runs this
 * handler. A decode message carries the frame bytes in obj, the width in arg1 and the height in
 * arg2. The luminance bytes are turned a quarter turn, binarized and passed to a multi-format
 * reader that uses the hints given at construction. The outcome goes back to the fragment's
 * handler: decode_succeeded carries the Result plus a cropped greyscale bitmap, otherwise
 * decode_failed is sent. A quit message stops this thread's looper.
 */
package com.uuzuche.lib_zxing.decoding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.Hashtable;

final class DecodeHandler
        extends Handler {
    private static final String TAG = DecodeHandler.class.getSimpleName();
    private final CaptureFragment fragment;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    DecodeHandler(CaptureFragment fragment, Hashtable<DecodeHintType, Object> hints) {
        this.multiFormatReader.setHints(hints);
        this.fragment = fragment;
    }

    private void decode(byte[] data, int width, int height) {
        long startTime = System.currentTimeMillis();
        Result result = null;
        // rotate the frame by 90 degrees
        byte[] rotatedData = new byte[data.length];
        // Copies only the first width*height bytes and turns the image clockwise: row i, column j
        // lands at row j, column height-1-i of an image that is height pixels wide. With width 4
        // and height 3, the top-left pixel (index 0) goes to index 2, the right end of the first
        // rotated row. Bytes past width*height stay zero.
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                rotatedData[(j * height + height - i - 1)] = data[(i * width + j)];
            }
        }
        com.uuzuche.lib_zxing.camera.PlanarYUVLuminanceSource source =
                com.uuzuche.lib_zxing.camera.CameraManager.get().buildLuminanceSource(rotatedData, height, width);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            result = this.multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException ignored) {
            // nothing found in this frame
        } finally {
            // Clears the reader's state after every frame, whether decoding returned a result or
            // threw.
            this.multiFormatReader.reset();
        }
        if (result != null) {
            long endTime = System.currentTimeMillis();
            Log.d(TAG, "Found barcode (" + (endTime - startTime) + " ms):\n" + result.toString());
            Message message = Message.obtain(this.fragment.getHandler(), R.id.decode_succeeded, result);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(this.fragment.getHandler(), R.id.decode_failed).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            Looper.myLooper().quit();
        }
    }
}
