// Stand-in for the IM SDK's TIMFriendshipManager (com.tencent): the profiles of IM accounts, kept in
// memory (no IM server here). Every account the app's backend knows is an IM account, so a profile is
// made on first request, with the identifier only. Callbacks arrive on the main thread.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.IMMsfCoreProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** The profile of one account (for the logged-in user: its own). */
    public synchronized TIMUserProfile queryUserProfile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }

    public void getUsersProfile(List<String> identifiers, final TIMValueCallBack<List<TIMUserProfile>> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        if (IMMsfCoreProxy.get().getLoginUser() == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(IMMsfCoreProxy.NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        final List<TIMUserProfile> result = new ArrayList<>();
        for (String identifier : identifiers) {
            result.add(queryUserProfile(identifier));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }
}
