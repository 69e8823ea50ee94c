// Stand-in for the push SDK's JPushInterface (cn.jpush.android.api). There is no push server here: the
// device's tags are kept in memory, and the result of a tag operation is broadcast to the app's push
// receiver (a JPushMessageReceiver registered for ACTION_RECEIVE_MESSAGE), as the push service does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_TAGS = "tags";

    private static final Set<String> tags = new LinkedHashSet<>();

    /** Replaces the device's tags; the result reaches the receiver's onTagOperatorResult. */
    public static void setTags(Context context, int sequence, Set<String> newTags) {
        ArrayList<String> current;
        synchronized (tags) {
            tags.clear();
            tags.addAll(newTags);
            current = new ArrayList<>(tags);
        }
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ERROR_CODE, 0)
                .putStringArrayListExtra(EXTRA_TAGS, current));
    }
}
