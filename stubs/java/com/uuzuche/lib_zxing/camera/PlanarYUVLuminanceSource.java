// Stand-in for the QR library's PlanarYUVLuminanceSource (com.uuzuche.lib_zxing.camera): the grey
// values of a camera frame (zxing core's PlanarYUVLuminanceSource does the work) and their picture.
package com.uuzuche.lib_zxing.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class PlanarYUVLuminanceSource extends LuminanceSource {
    private final com.google.zxing.PlanarYUVLuminanceSource yuv;

    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                                    int width, int height) {
        super(width, height);
        yuv = new com.google.zxing.PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, left, top,
                width, height, false);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return yuv.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return yuv.getMatrix();
    }

    /** The cropped frame as a grey picture. */
    public Bitmap renderCroppedGreyscaleBitmap() {
        byte[] luminance = getMatrix();
        int[] pixels = new int[luminance.length];
        for (int i = 0; i < luminance.length; i++) {
            pixels[i] = 0xFF000000 | (luminance[i] & 0xFF) * 0x010101;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
        return bitmap;
    }
}
