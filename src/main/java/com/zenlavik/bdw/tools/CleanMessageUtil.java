/*
 * Measures and deletes the app's cache directories: the internal one always, and the external one
 * only while external storage is mounted. getFolderSize sums file lengths recursively,
 * getFormatSize turns the byte count into text, and deleteDir removes contents depth-first.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CleanMessageUtil {
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // SD卡应用缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return  getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Children go first because a directory must be empty before delete succeeds; the first
     * failure returns false at once, and a null directory counts as success.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteDir(new File(dir, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir == null || dir.delete();
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // A null file raises inside the try and yields 0, and a plain file lists as null, also
            // giving 0; an error partway returns the size summed so far.
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (File aFileList : fileList) {
                    // 如果下面还有文件
                    if (aFileList.isDirectory()) {
                        size = size + getFolderSize(aFileList);
                    } else {
                        size = size + aFileList.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 per step and stops at the first unit whose next quotient is below 1,
     * rounding half-up to two places: 1536 gives "1.50 KB", and anything under 1024 gives "0 K".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0 K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString makes BigDecimal start from the printed decimal, not from the binary
            // value of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
        }
        // Values of 1024 GB or more are all shown in TB.
        BigDecimal result4 = new BigDecimal(Double.toString(teraBytes));
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
    }

}
