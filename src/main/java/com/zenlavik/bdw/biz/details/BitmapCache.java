/*
 * Holds an in-memory LRU cache of bitmaps keyed by string. Its size limit is one eighth of the
 * VM's maximum heap, and each entry is weighed by its bitmap's byte count.
 */
package com.zenlavik.bdw.biz.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapCache {

	private LruCache<String, Bitmap> bitmapCache;
	private Context context;

	@SuppressLint("NewApi")
	public BitmapCache(Context context) {
		this.context = context;
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// Both values are in bytes, because sizeOf returns getByteCount. Example: a 256 MB heap
		// limit gives a 32 MB cache.
		int cacheSize = maxMemory / 8;
		bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmapSize(key, bitmap);
			}

			protected int bitmapSize(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
	}

}
