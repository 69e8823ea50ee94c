/*
 * Stand-in for OkGo 3.x com.lzy.okgo.request.PostRequest (see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).post(form.build()).build();
    }
}
