// Stand-in for the live SDK's ILiveCallBack (com.tencent.ilivesdk).
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
