// Stand-in for the IM SDK's TIMCallBack (com.tencent).
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
