/*
 * Wraps one private SharedPreferences file, named after this class, for string reads and writes.
 * The Context is static, so one init supplies it to every instance, and getPreferences opens the
 * file lazily on first use. Until some Context is stored, writes are skipped and reads return the
 * default.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class PrefsHelper {

    SharedPreferences preferences;
    static Context context;

    public void init(@NonNull Context context) {
        if (null != context) {
            this.context = context;
            preferences = context.getSharedPreferences(PrefsHelper.class.getName(), Context.MODE_PRIVATE);
        }
    }

    /**
     * commit writes synchronously before returning.
     */
    public void putValue(@NonNull String key, @NonNull String value) {
        if (null != getPreferences()) {
            getPreferences().
                edit().
                putString(key, value).
                commit();
        }
    }

    /**
     * Falls back to defaultValue when the key is missing and also when no Context has been
     * supplied yet.
     */
    public String getValue(@NonNull String key, @NonNull String defaultValue) {
        String val;
        if (null != getPreferences()) {
            val = getPreferences().getString(key, defaultValue);
        } else {
            val = defaultValue;
        }
        return val;
    }

    public SharedPreferences getPreferences() {
        if (null == preferences) {
            init(context);
        }
        return preferences;
    }
}
