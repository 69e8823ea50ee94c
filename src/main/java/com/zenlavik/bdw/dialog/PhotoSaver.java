/*
 * Saves a remote image to the device for an activity in two steps. requestStoragePermission asks
 * for write access with request code 11. saveImage then loads the URL through Glide as a Drawable,
 * hands its bitmap to BitmapExporter and shows a toast with the result. An empty URL makes
 * saveImage return without loading anything.
 */
package com.zenlavik.bdw.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.url.UrlUtils;
import com.zenlavik.bdw.dialog.photo.BitmapExporter;

import app.permission.PermissionRequest;

public class PhotoSaver {

    private Activity activity;
    private BitmapTarget bitmapTarget;

    public PhotoSaver(Activity activity) {
        this.activity = activity;
    }

    public void requestStoragePermission() {
        PermissionRequest.from(activity)
                .setRequestCode(11)
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request();
    }

    public void saveImage(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (bitmapTarget == null) {
            bitmapTarget = new BitmapTarget();
        }
        // Each call starts its own Glide load into a fresh SimpleTarget, and the save happens in
        // the callback once the image is ready.
        Glide.with(activity)
                .load(UrlUtils.toFileUrl(url))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The cast assumes Glide delivers a BitmapDrawable; any other drawable
                        // type throws ClassCastException here.
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        boolean saveSuccess = BitmapExporter.saveBitmap(activity, bitmap);
                        ToastUtils.showToast(saveSuccess ? "保存成功" : "保存失败");
                    }
                });
    }

    private final class BitmapTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            boolean saveSuccess = BitmapExporter.saveBitmap(activity, resource);
            ToastUtils.showToast(saveSuccess ? "保存成功" : "保存失败");
        }
    }
}
