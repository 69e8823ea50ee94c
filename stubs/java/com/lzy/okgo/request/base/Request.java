/*
 * Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request (see com.lzy.okgo.OkGo): url, headers
 * and parameters of one call, sent through OkGo's OkHttpClient.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** A repeated key keeps the last value. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> values, boolean... isReplace) {
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    /** The OkHttp request: GET with the parameters in the query, POST with them as a form. */
    protected abstract okhttp3.Request generateRequest();

    /** Sends the call on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).execute();
    }

    /** Sends the call on a worker thread; the callback runs on the main thread. */
    public void execute(final Callback<T> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                Response<T> result;
                try {
                    T body = callback.convertResponse(reply);
                    result = new Response<>(body,
                            reply.isSuccessful() ? null : new IOException("HTTP " + reply.code()));
                } catch (Throwable t) {
                    result = new Response<>(null, t);
                } finally {
                    reply.close();
                }
                deliver(callback, result);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
