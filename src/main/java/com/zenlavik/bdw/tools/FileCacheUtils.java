/*
 * Empties the app's cache directories on a background thread: Glide's disk cache, the
 * external-storage "cache" folder, and a folder named by the EASEMOB_APPKEY manifest meta-data
 * value, in that order. Deletion is recursive and ignores failures. clearFinish runs on that same
 * worker thread, so any UI work it does must be posted back to the main thread.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class FileCacheUtils {

	/**
	 * 按目录删除
	 */
	private static void deleteDir(final String dir) {

		delete(new File(dir));

	}

	/**
	 * 删除文件夹以及目录下的文件
	 */
	private static void delete(final File file) {
		// Non-directories are ignored here, so a plain file path passed to deleteDir is left in
		// place.
		if (file != null && file.exists() && file.isDirectory()) {
			for (File tmp : file.listFiles()) {
				if (tmp.isFile()) {
					tmp.delete();
				} else if (tmp.isDirectory()) {
					delete(tmp);
				}
			}

			// The directory is removed last, after its children, because only an empty directory
			// can be deleted.
			file.delete();
		}
	}

	private static String getExternalStoragePath(Context context,
			String packageName) {
		// Builds <external storage>/Android/data/<package>/<packageName>/, so the packageName
		// parameter is the subfolder name.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "Android/data/"
				+ context.getPackageName() + "/" + packageName + File.separator;
	}

	/**
	 * 清除cache
	 */
	private static void clearInternalCache(Context context) {

		deleteDir(getExternalStoragePath(context, "cache"));

	}

	private static void clearChatCache(Context context) {
		ApplicationInfo appInfo = null;
		PackageManager packageManager = context.getPackageManager();
		try {
			appInfo = packageManager.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (appInfo != null) {
			String cachePath = appInfo.metaData.getString("EASEMOB_APPKEY");
			deleteDir(getExternalStoragePath(context, cachePath));
		}
	}

	public static void clearCache(final Context context, final Runnable clearFinish) {
		new Thread(){
			@Override
			public void run() {
				// Glide's disk cache clearing must not run on the main thread, which is one reason
				// this whole sequence runs on a new Thread.
				GlideUtil.clearDiskCache(context);
				clearInternalCache(context);
				clearChatCache(context);
				clearFinish.run();
			}
		}.start();

	}

}
