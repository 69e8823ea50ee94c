package com.zenlavik.bdw.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Resolves a picked media Uri to a file path.
 */
public class FileUtils {

    /**
     * The first column of projection (the DATA column) for a content Uri, or the path of a file
     * Uri. Null when it cannot be resolved.
     */
    public static String getMediaFilePath(Context context, Uri uri, String[] projection) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (RuntimeException e) {
            LogUtils.debug("FileUtils", "no path for " + uri);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
