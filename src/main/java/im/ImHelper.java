package im;

import android.util.Log;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

/**
 * Logs the signed-in account into the live-video IM (rooms and their messages) with the user sig that
 * the login reply carries.
 */
public class ImHelper {
    private static final String TAG = "ImHelper";

    public static ImHelper instance = new ImHelper();

    public void login(final String userId, String userSig) {
        ILiveLoginManager.getInstance().iLiveLogin(userId, userSig, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "IM login succeeded: " + userId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "IM login failed: " + module + " " + errCode + " " + errMsg);
            }
        });
    }
}
