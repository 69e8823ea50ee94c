/*
 * Stand-in for the Qiniu Android upload SDK (com.qiniu.android), whose real uploads go to the
 * vendor's cloud. Uploads go to the backend replacement instead: a multipart POST to
 * BuildConfig.BACKEND_URL + "upload", which stores the file under its key and serves it back.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public final class UploadManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Configuration config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * Sends the file at filePath under key with the upload token; the handler is called on the
     * main thread when the upload ends.
     */
    public void put(String filePath, final String key, String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        // A missing token is still posted as an empty "token" field. A missing file fails only
        // when its body is read, and reaches the handler as NetworkError. The Qiniu SDK rejects
        // both cases before sending anything.
        final UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        File file = new File(filePath);
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        for (Map.Entry<String, String> param : opts.params.entrySet()) {
            if (param.getKey().startsWith("x:") && param.getValue() != null) {
                form.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        form.addFormDataPart("file", file.getName(), new FileBody(file, key, opts));
        // This always sends one form POST with no retry, whatever the file size. The Qiniu SDK
        // switches to chunked resumable upload above a size threshold and retries failed requests.
        Request request = new Request.Builder().url(config.zone.upUrl()).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                boolean cancelled = e instanceof CancelledException;
                complete(completionHandler, key, new ResponseInfo(
                        cancelled ? ResponseInfo.Cancelled : ResponseInfo.NetworkError, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    // not a JSON reply: only the status counts
                }
                complete(completionHandler, key,
                        new ResponseInfo(response.code(), response.isSuccessful() ? null : text), json);
            }
        });
    }

    private void complete(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                          final JSONObject json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, json);
            }
        });
    }

    private static final class CancelledException extends IOException {
        CancelledException() {
            super("cancelled by user");
        }
    }

    /** The file part; reports progress and stops when the cancellation signal says so. */
    private final class FileBody extends RequestBody {
        private final File file;
        private final String key;
        private final UploadOptions opts;

        FileBody(File file, String key, UploadOptions opts) {
            this.file = file;
            this.key = key;
            this.opts = opts;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(opts.mimeType);
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = Math.max(1, file.length());
            long sent = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (opts.cancellationSignal != null && opts.cancellationSignal.isCancelled()) {
                        throw new CancelledException();
                    }
                    sink.write(buffer, 0, n);
                    sent += n;
                    if (opts.progressHandler != null) {
                        final double percent = (double) sent / total;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                opts.progressHandler.progress(key, percent);
                            }
                        });
                    }
                }
            }
        }
    }
}
