package com.zenlavik.bdw.scan;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenlavik.bdw.tools.FileUtils;

/**
 * Finds the file of an album picture picked for QR decoding.
 */
class QrImageDecoder {

    /**
     * The picture's file path, or null when the Uri has none.
     */
    static String getImagePath(Context context, Uri uri) {
        return FileUtils.getMediaFilePath(context, uri, new String[]{MediaStore.Images.Media.DATA});
    }
}
