/*
 * Stand-in for OkGo 3.x com.lzy.okgo.callback.StringCallback (see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }

    /**
     * Failures reach nothing here unless a subclass overrides this method. OkGo's own default
     * onError logs the exception's stack trace.
     */
    @Override
    public void onError(Response<String> response) {
    }
}
