package com.zenlavik.bdw.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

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

    /** Starts the server if needed and empties its data. */
    public static void reset() {
        start();
        admin("reset");
    }

    /** The last SMS code the server sent to phone for type (register, loginVerify, ...), or "". */
    public static String smsCode(String phone, String type) {
        return admin("sms?phone=" + encode(phone) + "&type=" + encode(type)).get("data").getAsString();
    }

    /** The next app request is answered with this HTTP status and body instead of its route. */
    public static void fault(int status, String body) {
        admin("fault?status=" + status + "&body=" + encode(body));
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
