package com.zenlavik.bdw.response;

/**
 * The envelope of every API reply: {"code": 0, "msg": "...", "data": T}. Code 0 is success.
 */
public class ResponseBean<T> {

    private int code;
    private String msg;
    private T data;

    public ResponseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getObject() {
        return data;
    }

    /** Code 0 (ResponseCallback.CODE_SUCCEED) is success. */
    public boolean isSuccess() {
        return code == ResponseCallback.CODE_SUCCEED;
    }
}
