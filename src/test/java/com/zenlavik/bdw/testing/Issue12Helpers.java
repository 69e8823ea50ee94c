package com.zenlavik.bdw.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.tools.GlobalTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Helpers of the issue-12 tests: an account through the backend, waiting, stored rows, fetched pages. */
public final class Issue12Helpers {

    private Issue12Helpers() {
    }

    /** Registers phone and stores its login as the app's login does. */
    public static LoginBean login(String phone) throws IOException {
        ApiService api = new MainApiClient(false).getService();
        api.getCode(params("phone", phone, "type", "register")).execute();
        api.registerFirst(params("account", phone, "verify", TestBackend.smsCode(phone, "register"),
                "code", "secret1")).execute();
        LoginBean bean = api.toLogin(params(), phone, "secret1").execute().body().getObject();
        GlobalTools.getInstance().setLoginInfo(bean);
        return bean;
    }

    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until condition holds (network replies arrive through it), 10 s at most. */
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

    /** All rows of a backend table. */
    public static JsonArray table(String name) {
        return new JsonParser().parse(get(BuildConfig.BACKEND_URL + "_admin/table?name=" + name))
                .getAsJsonObject().getAsJsonArray("data");
    }

    /** The body of a GET of url (UTF-8). */
    public static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            throw new IllegalStateException("GET " + url + " failed", e);
        }
    }
}
