/*
 * Stand-in for OkGo 3.x com.lzy.okgo.callback.Callback (see com.lzy.okgo.OkGo).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Runs on a worker thread: turns the HTTP reply into the body handed to onSuccess. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
