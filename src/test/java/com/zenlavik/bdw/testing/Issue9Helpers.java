package com.zenlavik.bdw.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.tools.GlobalTools;

import java.io.IOException;
import java.time.Duration;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Helpers of the issue 9 tests (Mine tab and wallet): login, waiting, backend data. */
public final class Issue9Helpers {

    private Issue9Helpers() {
    }

    /**
     * Registers phone and logs in through the backend replacement; the app holds the session. Also
     * re-enables ButterKnife's click debounce, which an earlier test of the same sandbox may have
     * left off (its re-enable runnable dies with that test's looper).
     */
    public static LoginBean login(String phone) throws IOException {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ApiService api = new MainApiClient(false).getService();
        api.getCode(params("phone", phone, "type", "register")).execute();
        String code = TestBackend.smsCode(phone, "register");
        api.registerFirst(params("account", phone, "verify", code, "code", "secret1")).execute();
        LoginBean bean = api.toLogin(params(), phone, "secret1").execute().body().getObject();
        GlobalTools.getInstance().setLoginInfo(bean);
        refreshUserInfo();
        return bean;
    }

    /** Loads the user info into the app's cache, as the Mine tab does on every visit. */
    public static void refreshUserInfo() throws IOException {
        ApiService api = new MainApiClient(false).getService();
        GlobalTools.getInstance().setUserInfo(api.getUserInfo(params("token", BaseApp.getToken())).execute().body().getObject());
    }

    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Idles the main looper until condition holds (10 s at most); false when it never did. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper's due tasks, moving its clock 20 ms on (for posted delays). */
    public static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Sets a field of a backend record (table name, id) directly in the server's store. */
    public static void setRecord(String table, String idKey, Object id, String key, String value) {
        try {
            Class<?> store = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader());
            Object t = store.getMethod("table", String.class, String.class).invoke(null, table, idKey);
            Object row = t.getClass().getMethod("get", Object.class).invoke(t, id);
            Method add = row.getClass().getMethod("addProperty", String.class, String.class);
            add.invoke(row, key, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls a static method of a backend class whose parameters are all String (e.g.
     * MineRoutes.notify); returns its result as text (JSON for records).
     */
    public static String backendCall(String className, String method, String... args) {
        try {
            Class<?> c = Class.forName("backend." + className, true, ClassLoader.getSystemClassLoader());
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return String.valueOf(c.getMethod(method, types).invoke(null, (Object[]) args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inserts a JSON record into a backend table; returns its new id. */
    public static String insertRecord(String table, String idKey, String json) {
        try {
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            Object row = Class.forName("backend.Json", true, loader).getMethod("parse", String.class).invoke(null, json);
            Object t = Class.forName("backend.Store", true, loader).getMethod("table", String.class, String.class)
                    .invoke(null, table, idKey);
            Class<?> rowClass = Class.forName("com.google.gson.JsonObject", true, loader);
            t.getClass().getMethod("insert", rowClass).invoke(t, row);
            return String.valueOf(rowClass.getMethod("get", String.class).invoke(row, idKey));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
