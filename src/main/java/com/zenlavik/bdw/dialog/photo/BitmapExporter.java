/*
 * Writes a bitmap as a JPEG under a fixed folder in external storage and asks the media scanner to
 * index the new file. It returns whether the image was saved.
 */
package com.zenlavik.bdw.dialog.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapExporter {

    public static boolean saveBitmap(Context context,Bitmap bitmap) {
        boolean saved=true;
        // The folder is created on demand, and each file gets a millisecond timestamp so repeated
        // exports do not overwrite each other.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "bendiwang" + File.separator + "image";//定义文件夹名
        File dir = new File(dirPath);
        if(!dir.exists()){
            dir.mkdirs();
        }
        String fileName = "bdwexport" + System.currentTimeMillis() + ".jpg";//定义文件名fileName
        File imageFile = new File(dir,fileName);
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            boolean success;
            try {
                // Quality 60 trades image detail for a smaller file; compress reports failure by
                // returning false rather than throwing.
                success = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the file handle even when compress or flush throws.
                fos.close();
            }
            Uri uri = Uri.fromFile(imageFile);
            // The scan broadcast goes out whenever writing finished without an IOException, and
            // the method then returns compress's result.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            saved = success;
        }catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        return saved;
    }



}
