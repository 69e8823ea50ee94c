package com.zenlavik.bdw.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.zenlavik.bdw.BuildConfig;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * The backend replacement (stubs/backend, package backend) for tests and the start command. It is
 * started once per JVM: in the system class loader, so the Robolectric sandboxes (one class loader
 * each) share one server, and not at all if something already answers on the port. Its data is
 * reached through its admin calls.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** Starts the server at BuildConfig.BACKEND_URL unless it runs already. */
    public static synchronized void start() {
        if (isRunning()) {
            return;
        }
        try {
            Class<?> backend;
            try {
                backend = Class.forName("backend.Backend", true, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException e) {
                backend = Class.forName("backend.Backend", true, TestBackend.class.getClassLoader());
            }
            backend.getMethod("start", String.class).invoke(null, BuildConfig.BACKEND_URL);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start the backend", e);
        }
    }

    /**
     * Starts the server if needed and empties its data. Also drops what earlier tests of the same
     * sandbox left in the app's statics: the event-bus subscriptions of their screens (still alive,
     * they would answer this test's events), ButterKnife's click lock (its re-enable runnable dies
     * with the earlier test's looper), the chat stand-in's accounts, which belong to the emptied
     * server (the new users reuse the old ids), and its connection listeners.
     */
    public static void reset() {
        start();
        admin("reset");
        set(EventBus.class, null, "defaultInstance", null);
        set(DebouncingOnClickListener.class, null, "enabled", true);
        EMClient chat = EMClient.getInstance();
        chat.logout(true, null);
        ((Map<?, ?>) get(EMClient.class, chat, "passwords")).clear();
        ((List<?>) get(EMClient.class, chat, "connectionListeners")).clear();
    }

    private static Object get(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code the server sent to phone for type (register, loginVerify, ...), or "". */
    public static String smsCode(String phone, String type) {
        return admin("sms?phone=" + encode(phone) + "&type=" + encode(type)).get("data").getAsString();
    }

    /** The next app request is answered with this HTTP status and body instead of its route. */
    public static void fault(int status, String body) {
        admin("fault?status=" + status + "&body=" + encode(body));
    }

    /** The next app request is answered after ms milliseconds. */
    public static void slow(int ms) {
        admin("slow?ms=" + ms);
    }

    private static boolean isRunning() {
        try {
            admin("ping");
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private static JsonObject admin(String call) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.BACKEND_URL + "_admin/" + call).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject();
            } finally {
                c.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("backend admin call " + call + " failed", e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
