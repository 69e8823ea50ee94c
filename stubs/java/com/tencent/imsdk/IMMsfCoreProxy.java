// Stand-in for the IM SDK's core proxy (com.tencent.imsdk.IMMsfCoreProxy): the IM login of this client,
// kept in memory (no IM server here; a user sig is opaque and any non-empty one is accepted). Results
// reach TIMCallBacks on the main thread, failures through the first commit's ErrorCallbackRunnable.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.IMErrInfo;
import com.tencent.TIMCallBack;

public final class IMMsfCoreProxy {
    public static final int NOT_LOGGED_IN = 6014;
    public static final int INVALID_PARAMETERS = 6017;

    private static final IMMsfCoreProxy INSTANCE = new IMMsfCoreProxy();

    private String loginUser;

    public static IMMsfCoreProxy get() {
        return INSTANCE;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            main.post(new ErrorCallbackRunnable(this, callBack, new IMErrInfo(INVALID_PARAMETERS, "identifier or user sig is empty")));
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        if (callBack != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }
}
