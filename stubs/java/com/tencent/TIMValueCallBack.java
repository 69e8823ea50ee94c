// Stand-in for the IM SDK's TIMValueCallBack (com.tencent).
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
