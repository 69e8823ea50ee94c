// Stand-in for the chat SDK's EMClient (com.hyphenate.chat). There is no chat server here: accounts,
// conversations and messages are kept in memory by these classes. An account is created by its first
// login (the app's backend creates chat accounts with the chat password); later logins must give the
// same password. Callbacks arrive on the main thread; connection listeners are called on a thread of
// their own, as the SDK calls them. A test has the host sign the account out as logged in on another
// device with loginOnAnotherDevice().
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_AUTHENTICATION_FAILED = 202;

    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> passwords = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager(this);
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callBack) {
        int error = 0;
        String message = null;
        synchronized (this) {
            if (TextUtils.isEmpty(username)) {
                error = INVALID_USER_NAME;
                message = "user name is empty";
            } else if (TextUtils.isEmpty(password)) {
                error = INVALID_PASSWORD;
                message = "password is empty";
            } else if (currentUser != null && !currentUser.equals(username)) {
                error = USER_ALREADY_LOGIN;
                message = currentUser + " is logged in";
            } else if (passwords.containsKey(username) && !passwords.get(username).equals(password)) {
                error = USER_AUTHENTICATION_FAILED;
                message = "wrong password";
            } else {
                passwords.put(username, password);
                currentUser = username;
            }
        }
        if (error == 0) {
            succeed(callBack);
        } else {
            fail(callBack, error, message);
        }
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        synchronized (this) {
            currentUser = null;
        }
        succeed(callBack);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /** The host signs the current account out because it logged in on another device. */
    public void loginOnAnotherDevice() {
        synchronized (this) {
            currentUser = null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
                }
            }
        }).start();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    private static void succeed(final EMCallBack callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }

    private static void fail(final EMCallBack callBack, final int code, final String message) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(code, message);
                }
            });
        }
    }
}
