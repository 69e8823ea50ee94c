/*
 * Stand-in for OkGo 3.x com.lzy.okgo.model.Response (see com.lzy.okgo.OkGo): the converted body
 * of a reply, or of a failed call (null when there was no reply).
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
