// Stand-in for the chat UI module's DemoHelper (com.hyphenate.chatuidemo): the current chat user, the
// main-thread handler of the chat UI and its user-profile manager.
package com.hyphenate.chatuidemo;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chatuidemo.parse.UserProfileManager;

public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();

    private final UserProfileManager userProfileManager = new UserProfileManager();
    private Handler handler = new Handler(Looper.getMainLooper());
    private String currentUserName;

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    /** The looper that profile updates and other chat UI work are handed to. */
    public void initHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public Handler getHandler() {
        return handler;
    }

    public synchronized void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public synchronized String getCurrentUserName() {
        return currentUserName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
