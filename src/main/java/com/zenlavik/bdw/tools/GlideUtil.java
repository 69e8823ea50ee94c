/*
 * Loads remote images into ImageViews with Glide and clears Glide's disk cache. Every loadImage
 * overload funnels into one of the two loadImageWithPlaceholder variants, which share one rule: a
 * blank name, or one ending in "/" or "null", shows the placeholder directly and starts no
 * request. Otherwise the name goes through UrlUtils.toFileUrl before loading.
 * loadImageAutoFitWidthAndHeight applies the same rule, then resizes the view's height to match
 * the image's aspect ratio once it arrives.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.url.UrlUtils;

public class GlideUtil {

    /**
     * 清除Disk Cache 以下操作建议在后台线程中执行
     */
    public static void clearDiskCache(Context context) {
        // A null context is skipped silently, because Glide.get needs a context.
        if (context != null) {
            Glide.get(context).clearDiskCache();
        }
    }

    public static void loadImage(ImageView imageView, String url) {
        // Passes the placeholder and url in the argument order of the int-placeholder overload.
        loadImage(imageView, R.color.common_placeholder2, url);
    }

    public static void loadImage(ImageView imageView, String url, int placeHolder) {
        loadImage(imageView, placeHolder, url);
    }

    public static void loadHeadPortrait(ImageView imageView, String url) {
        loadImage(imageView, R.drawable.wd_mrtx, url);
    }

    /**
     * 加载图片
     */
    public static void loadImage(ImageView imageView, int placeholderRes, String fileName) {
        // Uses the view's own context, so the Glide request follows that view's lifecycle.
        loadImageWithPlaceholder(imageView, placeholderRes, fileName, imageView.getContext());
    }

    /**
     * 加载图片
     */
    public static void loadImage(ImageView imageView, @Nullable Drawable placeholderRes, String fileName) {
        loadImageWithPlaceholder(imageView, placeholderRes, fileName, imageView.getContext());
    }

    /**
     * 加载图片
     */
    private static void loadImageWithPlaceholder(ImageView imageView, int placeholderRes, String fileName, Context context) {
        // Names ending in "/" or "null" are what concatenating an empty or null file name onto a
        // base path produces, so they are treated as missing.
        if (StringUtils.isNullOrEmpty(fileName) || fileName.endsWith("/") || fileName.endsWith("null")) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        String url = UrlUtils.toFileUrl(fileName);

        RequestOptions requestOptions = new RequestOptions().placeholder(placeholderRes);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载图片
     */
    private static void loadImageWithPlaceholder(ImageView imageView, @Nullable Drawable placeholder, String fileName, Context context) {
        if (StringUtils.isNullOrEmpty(fileName) || fileName.endsWith("/") || fileName.endsWith("null")) {
            imageView.setImageDrawable(placeholder);
            return;
        }
        String url = UrlUtils.toFileUrl(fileName);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载图片适应宽高
     */
    public static void loadImageAutoFitWidthAndHeight(final ImageView imageView, String fileName) {
        if (StringUtils.isNullOrEmpty(fileName) || fileName.endsWith("/") || fileName.endsWith("null")) {
            imageView.setImageResource(R.color.common_placeholder);
            return;
        }
        String url = UrlUtils.toFileUrl(fileName);

        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.common_placeholder);
        // The listener fires before Glide hands the drawable to the view. Returning false from
        // both callbacks lets Glide still show the image or the error state.
        Glide.with(imageView.getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // FIT_XY stretches the image to exactly the box computed below, so no letterboxing
                // remains.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Scales the intrinsic height by the ratio of the content width to the intrinsic
                // width. For a 300 px view with 10 px side padding and a 560×400 image, h = 280 /
                // 560 × 400 = 200. If the view has not been laid out yet, its width is 0 and only
                // the padding remains as height.
                float h = ((float) (imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight()) / resource.getIntrinsicWidth()) * resource.getIntrinsicHeight();
                layoutParams.height = Math.round(h) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                imageView.setLayoutParams(layoutParams);
                return false;
            }
        }).apply(requestOptions).into(imageView);
    }
}
