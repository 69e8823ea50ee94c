// Stand-in for the push SDK's JPushMessageReceiver (cn.jpush.android.service): takes the push service's
// operation results (broadcast by JPushInterface) and hands them to the overridable callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
            onTagOperatorResult(context, new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                    intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0),
                    tags == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(tags)));
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    /**
     * This stub never calls this callback, nor the alias or mobile-number ones below; the SDK
     * calls them when those operations finish.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
