// Stand-in for the chat UI module's UserProfileManager (com.hyphenate.chatuidemo.parse): nickname and
// avatar of each chat user, kept in memory in place of the profile server, and the current user's copy.
package com.hyphenate.chatuidemo.parse;

import com.hyphenate.chatuidemo.DemoHelper;

import java.util.HashMap;
import java.util.Map;

public class UserProfileManager {
    private final Map<String, String> nicknames = new HashMap<>();
    private final Map<String, String> avatars = new HashMap<>();
    private String currentUserNick;
    private String currentUserAvatar;

    public synchronized boolean updateCurrentUserNickName(String nickname) {
        String user = DemoHelper.getInstance().getCurrentUserName();
        if (user != null) {
            nicknames.put(user, nickname);
        }
        currentUserNick = nickname;
        return user != null;
    }

    public synchronized void setCurrentUserAvatar(String avatar) {
        String user = DemoHelper.getInstance().getCurrentUserName();
        if (user != null) {
            avatars.put(user, avatar);
        }
        currentUserAvatar = avatar;
    }

    /** Fetches the current user's profile off the main thread and takes it over on the chat UI handler. */
    public void asyncGetCurrentUserInfo() {
        new Thread() {
            @Override
            public void run() {
                final String nick;
                final String avatar;
                synchronized (UserProfileManager.this) {
                    String user = DemoHelper.getInstance().getCurrentUserName();
                    nick = nicknames.get(user);
                    avatar = avatars.get(user);
                }
                DemoHelper.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (UserProfileManager.this) {
                            if (nick != null) {
                                currentUserNick = nick;
                            }
                            if (avatar != null) {
                                currentUserAvatar = avatar;
                            }
                        }
                    }
                });
            }
        }.start();
    }

    public synchronized String getCurrentUserNick() {
        return currentUserNick;
    }

    public synchronized String getCurrentUserAvatar() {
        return currentUserAvatar;
    }
}
