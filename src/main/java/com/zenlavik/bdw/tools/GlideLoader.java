package com.zenlavik.bdw.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavik.bdw.b.CircleCropTransformation;
import com.zenlavik.bdw.b.RoundedCornersTransformation;

/**
 * <p>描述：Glide图片加载类</p>
 */
public class GlideLoader{



    /**
     *短边圆角
     *
     * @param context the context
     * @param path    the path
     * @param iv      the iv
     */
    public static void show(Context context, Object path, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 10));
        // path goes to load unchanged, so its runtime type decides how the image is fetched.
        Glide.with(context).load(path).apply(options).into(iv);
    }
    /**
     * 普通加载图片
     *
     * @param context the context
     * @param path    the path
     * @param iv      the iv
     */
    public static void displayImage(Context context, Object path, ImageView iv) {
        // This is a plain load with no transformation; only the disk cache option is set.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL); //设置硬盘缓存策略

        Glide.with(context).load(path).apply(options).into(iv);
    }

    /**
     * 显示图片下载过程中的和下载失败图片
     *
     * @param context    the context
     * @param path       the path
     * @param loadFailed 下载失败时要显示的图片
     * @param loading    下载过慢时图片
     * @param iv         the iv
     */
    public static void showImage(Context context, Object path, int loading, int loadFailed, ImageView iv) {
        // Same options as the circular displayImage overload with ids, but without the circle
        // crop.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置硬盘缓存策略
                .placeholder(loading)
                .error(loadFailed);
        Glide.with(context).load(path).apply(options).into(iv);
    }

    /**
     * 加载圆形图片
     *
     * @param context the context
     * @param path    the path
     * @param iv      the iv
     */
    public static void displayImage(Context context, Object path, int loading, int loadFailed, ImageView iv) {
        RequestOptions options = new RequestOptions();
        // Differs from the showImage overload with ids only by the circle crop transformation.
        options = RequestOptions.bitmapTransform(new CircleCropTransformation(context))
                .placeholder(loading)
                .error(loadFailed)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(path).apply(options).into(iv);
    }

    /**
     * 加载圆形图片
     *
     * @param context the context
     * @param path    the path
     * @param iv      the iv
     */
    public static void displayImage(Context context, Object path, Drawable loading, Drawable loadFailed, ImageView iv) {
        // A null literal for loading or loadFailed resolves to this overload, because the int
        // overload cannot take null.
        RequestOptions options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new CircleCropTransformation(context))
                .placeholder(loading)
                .error(loadFailed)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(path).apply(options).into(iv);
    }

    /**
     * 显示图片下载过程中的和下载失败图片
     *
     * @param context    the context
     * @param path       the path
     * @param loadFailed 下载失败时要显示的图片
     * @param loading    下载过慢时图片
     * @param iv         the iv
     */
    public static void showImage(Context context, Object path, Drawable loading, Drawable loadFailed, ImageView iv) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置硬盘缓存策略
                .placeholder(loading)
                .error(loadFailed);
        Glide.with(context).load(path).apply(options).into(iv);
    }

    /**
     * This is an instance method, so it needs a GlideLoader object. It returns a new ImageView
     * with no image, tied to context.
     */
    public ImageView create(Context context) {
        return new ImageView(context);
    }
}
