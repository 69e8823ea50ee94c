/*
 * Single shared instance that turns each push operation result into one debug log line with the
 * sequence number and either ok or the error code. The Context arguments are not used.
 */
package com.zenlavik.bdw.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.zenlavik.bdw.tools.LogUtils;

/**
 * Receives the results of the push tag, alias and mobile-number operations and logs them.
 */
public class PushOperatorResultHandler {

    private static final String TAG = "JPush";
    private static final PushOperatorResultHandler instance = new PushOperatorResultHandler();

    private PushOperatorResultHandler() {
    }

    public static PushOperatorResultHandler getInstance() {
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        // Tag results also log the returned tag set.
        log("tags " + message.getTags(), message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("tag check", message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message);
    }

    private void log(String what, JPushMessage message) {
        // Error code 0 means the operation succeeded.
        LogUtils.debug(TAG, "sequence " + message.getSequence() + ": " + what
                + (message.getErrorCode() == 0 ? " ok" : " failed, error " + message.getErrorCode()));
    }
}
