/*
 * Sets the app up in a fixed order: preferences are initialised, credentials reloaded, and only
 * then does BaseApp restore the saved session. OkGo then gets the same OkHttpClient the Retrofit
 * clients use. The chat kit gets a lookup that fetches a user's info by token, and the live SDK is
 * initialised with a config kept for later. The heartbeat methods run a repeating report on the
 * main thread while the user is in a live room.
 */
package com.zenlavik.bdw.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.easeui.utils.EaseUserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;
import com.zenlavik.bdw.api.BaseApiClient;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.EntitySerializer;

import app.session.Registry;
import retrofit2.Call;

/**
 * The application (named in the manifest): restores the session into BaseApp and sets up the
 * HTTP client, the chat kit's user lookup and the live SDK.
 */
public class BaseApplication extends Application {

    /**
     * Milliseconds between heartbeat reports.
     */
    private static final long HEARTBEAT_INTERVAL = 10000;

    private ILVLiveConfig liveConfig;
    /**
     * Bound to the main looper, so every heartbeat run happens on the main thread.
     */
    private final Handler heartbeatHandler = new Handler(Looper.getMainLooper());
    /**
     * The heartbeat currently scheduled, or null when none is; stopHeartbeat needs it to remove
     * the pending post.
     */
    private Runnable heartbeat;

    @Override
    public void onCreate() {
        super.onCreate();
        Registry.prefs.init(this);
        Registry.loginManager.reloadCredentials();
        BaseApp.attach(this);
        // Sharing the client means OkGo requests also pass through its address-rewriting
        // interceptor.
        OkGo.getInstance().init(this).setOkHttpClient(BaseApiClient.getOkHttpClient());

        // The chat screens ask the app for the user's nickname and avatar by token.
        EaseUserUtils.getNickAndAvatarHandler = new EaseUserUtils.NickAndAvatarHandler() {
            @Override
            public void getNickAndAvatar(String token, final EaseUserUtils.GetNickAndAvatarListener listener) {
                RequestUrlMaker maker = new RequestUrlMaker();
                maker.addParam("token", token);
                // A new client for each lookup; its replies come back on the main thread through
                // the client's callback executor.
                new MainApiClient(false).getService().getUserInfo(maker.buildParams())
                        .enqueue(new ResponseCallback<>(new BaseResponseCallback<UserInfoBean>() {
                            @Override
                            public void onSucceed(Call<ResponseBean<UserInfoBean>> call, ResponseCallback<UserInfoBean> callback, UserInfoBean data, String msg) {
                                // A null body gives the listener null, the same as a failed
                                // request; otherwise the info is serialized before it is handed
                                // over.
                                listener.onGetNickAndAvatar(data == null ? null : EntitySerializer.serializerEntity(data));
                            }

                            @Override
                            public void onFailed(Call<ResponseBean<UserInfoBean>> call, ResponseCallback<UserInfoBean> callback, int code, String msg) {
                                listener.onGetNickAndAvatar(null);
                            }
                        }));
            }
        };

        // Kept in a field so getLiveConfig returns the same object the SDK was initialised with.
        liveConfig = new ILVLiveConfig();
        ILVLiveManager.getInstance().init(liveConfig);
    }

    /*================ live rooms ================*/

    public ILVLiveConfig getLiveConfig() {
        return liveConfig;
    }

    /**
     * The IM profile of the logged-in user.
     */
    public TIMUserProfile getSelfProfile2() {
        // With no one logged in, BaseApp.getUserId returns an empty string, and that is the id
        // queried.
        return TIMFriendshipManager.getInstance().queryUserProfile(BaseApp.getUserId());
    }

    /**
     * Reports to the live host every 10 s that the user is still in the room (role 1 host, 0
     * spectator) until stopHeartbeat.
     */
    public void startHeartbeat(final int roomNum, final int role) {
        // Cancels any earlier heartbeat first, so calling this again for another room leaves only
        // one loop running.
        stopHeartbeat();
        heartbeat = new Runnable() {
            @Override
            public void run() {
                // The reply is ignored; the next report is scheduled whether or not this one
                // succeeds.
                OkGo.<String>post("http://live.example?svc=live&cmd=heartbeat")
                        .params("id", BaseApp.getUserId())
                        .params("roomnum", roomNum)
                        .params("role", role)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                            }
                        });
                // Reschedules itself each time, so reports go out at 0 s, 10 s, 20 s and so on
                // after the start call.
                heartbeatHandler.postDelayed(this, HEARTBEAT_INTERVAL);
            }
        };
        // The first report runs as soon as the main thread reaches it, not after one interval.
        heartbeatHandler.post(heartbeat);
    }

    public void stopHeartbeat() {
        if (heartbeat != null) {
            // Drops the pending run, and clearing the field makes a second stop call do nothing.
            heartbeatHandler.removeCallbacks(heartbeat);
            heartbeat = null;
        }
    }
}
