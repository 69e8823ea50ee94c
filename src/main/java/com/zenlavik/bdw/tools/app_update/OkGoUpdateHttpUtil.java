/*
 * Adapts the update library's HttpManager. GET and POST go through OkGo with a StringCallback
 * adapter that forwards the body or the error text. Download runs a raw OkHttp call on OkGo's
 * client, writes the body to path/fileName on the network thread, and posts progress, completion
 * and errors through OkGo's delivery Handler. onBefore is called on the caller's thread before the
 * request is queued, and the result then arrives as onResponse or onError.
 */
package com.zenlavik.bdw.tools.app_update;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;
import com.zenlavik.bdw.tools.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The update library's HTTP access through OkGo and its client: the version check and the APK
 * download. Callbacks arrive on the main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        OkGo.<String>get(url).params(params).execute(new ResultCallback(callBack));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        OkGo.<String>post(url).params(params).execute(new ResultCallback(callBack));
    }

    @Override
    public void download(@NonNull String url, @NonNull final String path, @NonNull final String fileName,
                         @NonNull final FileCallback callback) {
        // Every callback below is posted to this handler rather than run on OkHttp's worker
        // thread.
        final Handler main = OkGo.getInstance().getDelivery();
        callback.onBefore();
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null exception message is passed on as the text "null" by
                                // String.valueOf.
                                callback.onError(String.valueOf(e.getMessage()));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        final File file = new File(path, fileName);
                        InputStream in = null;
                        OutputStream out = null;
                        try {
                            // A non-2xx status is turned into an IOException, so it reaches
                            // onError through the same catch as network failures.
                            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                            // contentLength is -1 when the server sends no length; progress then
                            // stays at 0 (see the fraction below).
                            final long total = response.body().contentLength();
                            // Creates the target directory when it is missing; an existing
                            // directory is left as it is.
                            file.getParentFile().mkdirs();
                            in = response.body().byteStream();
                            out = new FileOutputStream(file);
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int len;
                            // read returns -1 at the end of the stream, which ends the loop.
                            while ((len = in.read(buffer)) > 0) {
                                out.write(buffer, 0, len);
                                done += len;
                                // The fraction is copied into a final per chunk, so each posted
                                // Runnable reports its own value: 8192 of 2,000,000 bytes gives
                                // about 0.0041.
                                final float fraction = total > 0 ? (float) done / total : 0f;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(fraction, total);
                                    }
                                });
                            }
                            // Posted after the loop to the same handler, so completion is
                            // delivered after all progress posts.
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResponse(file);
                                }
                            });
                        } catch (final IOException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(String.valueOf(e.getMessage()));
                                }
                            });
                        } finally {
                            // Runs on both paths; in and out are still null here if the failure
                            // came before they were opened.
                            CommonUtil.release(in, out, response);
                        }
                    }
                });
    }

    /**
     * Bridges OkGo's string callback to the update library's Callback.
     */
    private static final class ResultCallback extends StringCallback {
        private final Callback callBack;

        ResultCallback(Callback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(Response<String> response) {
            callBack.onResponse(response.body());
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // The exception's toString, or "null" when none is set, becomes the error text.
            callBack.onError(String.valueOf(response.getException()));
        }
    }
}
