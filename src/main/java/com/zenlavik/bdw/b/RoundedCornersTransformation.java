/*
 * Rounds each bitmap Glide passes in by a pixel radius, converted from dp once at construction
 * with the context's display density. equals, hashCode and the disk cache key all include that
 * pixel radius, so results with different corners are cached apart.
 */
package com.zenlavik.bdw.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds an image's corners by a radius given in dp.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.zenlavik.bdw.b.RoundedCornersTransformation";

    private final int radiusPx;

    public RoundedCornersTransformation(Context context, int radiusDp) {
        // With radiusDp 8 on a density of 2.75, 8 * 2.75 = 22.0 rounds to 22 px; the same dp value
        // on another density gives another key.
        this.radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are rounded on the bitmap at the size
        // it arrives.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    /**
     * Equal radii give equal results, so the radius is part of the cache key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        // Depends only on the radius, so it agrees with equals.
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With a radius of 22, the digest receives the bytes of the ID followed by "22".
        messageDigest.update((ID + radiusPx).getBytes(CHARSET));
    }
}
