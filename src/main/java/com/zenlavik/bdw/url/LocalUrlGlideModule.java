/*
 * Registers, ahead of Glide's own loaders, a String-to-InputStream loader for URLs that
 * UrlUtils.toLocal rewrites. It wraps the rewritten string in a GlideUrl and hands the load to
 * whichever GlideUrl loader Glide has registered. Strings that toLocal leaves unchanged are
 * declined and go to the loaders registered after it.
 */
package com.zenlavik.bdw.url;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Glide loads images with its own HTTP code, so the images on the backend hosts the app names
 * ("http://file.publisher.example/..." and the like) are mapped here through
 * {@link UrlUtils#toLocal(String)} as the API calls are. Registered in the manifest.
 */
public class LocalUrlGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                // Reuses Glide's existing GlideUrl loader for the actual fetch.
                final ModelLoader<GlideUrl, InputStream> urls = factory.build(GlideUrl.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height,
                                                               @NonNull Options options) {
                        // toLocal runs again here after handles, so each load of a handled string
                        // rewrites it twice.
                        return urls.buildLoadData(new GlideUrl(UrlUtils.toLocal(model)), width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull String model) {
                        // Comparing with the rewritten form is the only test, so a string that
                        // toLocal returns unchanged is never handled here.
                        return !model.equals(UrlUtils.toLocal(model));
                    }
                };
            }

            // Nothing is held that needs releasing.
            @Override
            public void teardown() {
            }
        });
    }
}
