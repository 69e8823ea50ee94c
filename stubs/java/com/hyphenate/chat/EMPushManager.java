// Stand-in for the chat SDK's EMPushManager (com.hyphenate.chat): keeps each account's push nickname.
package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EMPushManager {
    private final EMClient client;
    private final Map<String, String> nicknames = new HashMap<>();

    EMPushManager(EMClient client) {
        this.client = client;
    }

    /** Sets the name shown in this account's push notifications; false when logged out or empty. */
    public synchronized boolean updatePushNickname(String nickname) {
        String user = client.getCurrentUser();
        if (user == null || TextUtils.isEmpty(nickname)) {
            return false;
        }
        nicknames.put(user, nickname);
        return true;
    }
}
