/*
 * Locates the app's external image folder and checks whether a path holds a decodable image by
 * reading only its header dimensions. The one-argument check delegates to the two-argument one
 * with no size array.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;

public class FileManager {
    /**
     * 图片目录
     */
    public static File getImageCache(Context context) {
        return context.getExternalFilesDir("Image");
    }


    public static boolean isBitmapFile(String filePath) {
        return isBitmapFile(filePath, null);
    }

    public static boolean isBitmapFile(String filePath, int[] imgSize) {
        int w;
        int h;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Only the header is read, so no pixel memory is allocated even for very large images.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, opts);
            w = opts.outWidth;
            h = opts.outHeight;
        } catch (OutOfMemoryError e) {
            return false;
        }
        // The size is copied out even when decoding failed, so callers see the failure values
        // rather than a real size.
        if (imgSize != null && imgSize.length >= 2) {
            imgSize[0] = w;
            imgSize[1] = h;
        }
        // A file that cannot be decoded reports non-positive bounds, so it counts as not a bitmap.
        return w > 0 && h > 0;
    }

}
