package com.zenlavik.bdw.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.tools.GlobalTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Account helpers for the tests of issue 8: accounts through the backend, waiting, stored rows. */
public final class Issue8Helpers {

    private Issue8Helpers() {
    }

    public static ApiService api() {
        return new MainApiClient(false).getService();
    }

    /** Registers phone with password through the backend replacement. */
    public static void register(String phone, String password) throws IOException {
        api().getCode(params("phone", phone, "type", "register")).execute();
        api().registerFirst(params("account", phone, "verify", TestBackend.smsCode(phone, "register"),
                "code", password)).execute();
    }

    /** Registers phone and stores its login and user info as the app's login does. */
    public static LoginBean loginAs(String phone) throws IOException {
        register(phone, "secret1");
        LoginBean bean = api().toLogin(params(), phone, "secret1").execute().body().getObject();
        GlobalTools.getInstance().setLoginInfo(bean);
        UserInfoBean info = api().getUserInfo(params("token", bean.token)).execute().body().getObject();
        GlobalTools.getInstance().setUserInfo(info);
        return bean;
    }

    /** As loginAs, for a user whose space (shop) exists, so that the user info carries its shop_id. */
    public static LoginBean loginWithShop(String phone) throws IOException {
        LoginBean first = loginAs(phone);
        api().getShopHeader(params("shop_user_id", first.getUser_id())).execute();
        GlobalTools.getInstance().setUserInfo(api().getUserInfo(params("token", first.token)).execute().body().getObject());
        return first;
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

    /** Clicks and idles: ButterKnife drops a further click until the main looper has run. */
    public static void click(android.view.View view) {
        view.performClick();
        idle();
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

    /**
     * Picks a new image for the view with this id as a user does: taps it, chooses the album in
     * the list dialog and hands a small PNG back as the album's result; then waits until done.
     */
    public static void pickPhoto(android.app.Activity activity, int id, BooleanSupplier done) throws IOException {
        pickPhoto(activity, activity.findViewById(id), done);
    }

    /** As pickPhoto by id, tapping this view. */
    public static void pickPhoto(android.app.Activity activity, android.view.View view, BooleanSupplier done) throws IOException {
        java.io.File image = java.io.File.createTempFile("pick", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        forgetFileProviderRoots();
        click(view);
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = menu.findViewById(com.zenlavik.bdw.R.id.dialog_list);
        list.performItemClick(null, 1, 1);
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(album.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(image)));
        if (!waitFor(done)) {
            throw new AssertionError("the picked image was not taken");
        }
    }

    /**
     * FileProvider keeps the roots it read in a static cache; each test has other cache folders,
     * so the roots of an earlier test must be forgotten.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All rows of a backend table. */
    public static JsonArray table(String name) {
        return admin("table?name=" + name).getAsJsonArray("data");
    }

    /** The first row of table whose key has value, or null. */
    public static JsonObject row(String name, String key, String value) {
        for (com.google.gson.JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject admin(String call) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.BACKEND_URL + "_admin/" + call).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
