// Stand-in for the chat SDK's EMCallBack (com.hyphenate).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
