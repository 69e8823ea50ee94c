// Stand-in for the live SDK's ILiveLoginManager (com.tencent.ilivesdk.core): logs this client into the
// IM stand-in (IMMsfCoreProxy); callbacks on the main thread.
package com.tencent.ilivesdk.core;

import com.tencent.TIMCallBack;
import com.tencent.av.sdk.AVContext;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.imsdk.IMMsfCoreProxy;

/**
 * Login only records the user in memory, unlike the live SDK, which signs in with its servers.
 */
public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();

    private final AVContext avContext = new AVContext();

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    public void iLiveLogin(String identifier, String userSig, final ILiveCallBack callBack) {
        IMMsfCoreProxy.get().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("IMSDK", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(0);
                }
            }
        });
    }

    /** The logged-in identifier, or null. */
    public String getMyUserId() {
        return IMMsfCoreProxy.get().getLoginUser();
    }

    public AVContext getAVConext() {
        return avContext;
    }
}
