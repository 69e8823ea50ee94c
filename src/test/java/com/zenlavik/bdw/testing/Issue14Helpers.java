package com.zenlavik.bdw.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.tools.GlobalTools;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the issue 14 tests (commerce): users with or without a shop, goods, addresses and
 * orders put straight into the backend replacement's store, and waiting for replies.
 */
public final class Issue14Helpers {

    private Issue14Helpers() {
    }

    /**
     * Empties the backend and lets ButterKnife take clicks again (its one-click-per-frame lock is
     * static and stays shut when a test ends before the frame that reopens it).
     */
    public static void reset() {
        TestBackend.reset();
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers phone; with a (certified) shop of account type accountType when shopName is not null. Returns the user id. */
    public static String register(String phone, String shopName, int accountType) throws IOException {
        ApiService api = new MainApiClient(false).getService();
        api.getCode(params("phone", phone, "type", "register")).execute();
        String code = TestBackend.smsCode(phone, "register");
        api.registerFirst(params("account", phone, "verify", code, "code", "secret1")).execute();
        String userId = call("backend.Users", "byAccount", phone).getAsJsonObject().get("user_id").getAsString();
        if (shopName != null) {
            JsonObject shop = insert("shops", "shop_id", "{\"user_id\":\"" + userId + "\",\"shop_name\":\"" + shopName
                    + "\",\"account_type\":\"" + accountType + "\",\"city_id\":\"110100\",\"area_id\":\"110105\",\"status\":1}");
            set("users", "user_id", userId, "shop_id", shop.get("shop_id").getAsString());
            set("users", "user_id", userId, "account_type", String.valueOf(accountType));
            set("users", "user_id", userId, "is_degree_license", "1"); // a shop comes with passed certification
        }
        return userId;
    }

    /** Logs phone in (password of register); the app holds the session and the profile. */
    public static LoginBean login(String phone) throws IOException {
        ApiService api = new MainApiClient(false).getService();
        LoginBean bean = api.toLogin(params(), phone, "secret1").execute().body().getObject();
        GlobalTools.getInstance().setLoginInfo(bean);
        // as the app does after a login: the profile (shop id, points) comes from getUserInfo
        BaseApp.setUserInfo(api.getUserInfo(params("token", bean.token)).execute().body().getObject());
        return bean;
    }

    /** Goods of shopId with this title, price and stock; returns its goods_id. */
    public static String goods(String shopId, String title, String price, int stock, int useIntegral) {
        return insert("goods", "goods_id", "{\"shop_id\":\"" + shopId + "\",\"title\":\"" + title + "\",\"mall_price\":\""
                + price + "\",\"num\":" + stock + ",\"sold_num\":0,\"status\":1,\"is_snatch\":0,\"photo\":[],\"use_integral\":\""
                + useIntegral + "\",\"cate_id\":\"1\",\"create_time\":1700000000}").get("goods_id").getAsString();
    }

    /** An address of userId; returns its addr_id. */
    public static int address(String userId, String name) {
        return insert("addresses", "addr_id", "{\"user_id\":\"" + userId + "\",\"name\":\"" + name
                + "\",\"mobile\":\"13800000000\",\"province_id\":\"110000\",\"city_id\":\"110100\",\"area_id\":\"110105\","
                + "\"addr\":\"幸福路1号\",\"is_default\":1}").get("addr_id").getAsInt();
    }

    /** An order of buyer at shop with one goods line, in status; returns its order_id. */
    public static String order(String buyerId, String shopId, int accountType, String goodsId, int status) {
        return insert("orders", "order_id", "{\"pid\":\"p" + buyerId + "\",\"no\":\"NO" + goodsId + status + "\",\"user_id\":\""
                + buyerId + "\",\"shop_id\":\"" + shopId + "\",\"shop_name\":\"店\",\"account_type\":\"" + accountType
                + "\",\"status\":" + status + ",\"number\":1,\"total_price\":\"10.00\",\"need_pay\":\"10.00\",\"pay_photo\":0,"
                + "\"pay_photos\":[],\"is_dianping\":0,\"orderAddr\":{\"id\":\"1\",\"name\":\"张三\",\"mobile\":\"138\","
                + "\"address\":\"幸福路1号\",\"user_id\":\"" + buyerId + "\"},\"orderGoods\":[{\"id\":\"1\",\"goods_id\":\""
                + goodsId + "\",\"name\":\"苹果\",\"price\":\"10.00\",\"num\":1,\"integral\":\"0\",\"coin\":\"0\",\"photo\":\"\"}],"
                + "\"logistics\":null,\"create_time\":1700000000,\"sure_send_time\":0}").get("order_id").getAsString();
    }

    /** All records of a backend table (copies). */
    public static JsonArray rows(String table) {
        Object t = invoke("backend.Store", "existing", new Class[]{String.class}, table);
        if (t == null) {
            return new JsonArray();
        }
        try {
            List<?> all = (List<?>) t.getClass().getMethod("all").invoke(t);
            return new JsonParser().parse(all.toString()).getAsJsonArray();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The record of table with id (a copy), or null. */
    public static JsonObject row(String table, String idKey, Object id) {
        for (Object o : rows(table)) {
            JsonObject r = (JsonObject) o;
            if (r.get(idKey).getAsString().equals(String.valueOf(id))) {
                return r;
            }
        }
        return null;
    }

    /** Inserts the JSON record into the backend table; returns the stored record (a copy). */
    public static JsonObject insert(String table, String idKey, String json) {
        invoke("backend.Content", "goods", new Class[0]); // the content seed first, as the server loads it
        Object t = invoke("backend.Store", "table", new Class[]{String.class, String.class}, table, idKey);
        try {
            Object row = Class.forName("backend.Json", true, ClassLoader.getSystemClassLoader())
                    .getMethod("parse", String.class).invoke(null, json);
            Object obj = row.getClass().getMethod("getAsJsonObject").invoke(row);
            Object stored = t.getClass().getMethod("insert", obj.getClass()).invoke(t, obj);
            return new JsonParser().parse(stored.toString()).getAsJsonObject();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a text field of a backend record. */
    public static void set(String table, String idKey, Object id, String key, String value) {
        Object t = invoke("backend.Store", "table", new Class[]{String.class, String.class}, table, idKey);
        try {
            Object row = t.getClass().getMethod("get", Object.class).invoke(t, id);
            row.getClass().getMethod("addProperty", String.class, String.class).invoke(row, key, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject call(String cls, String method, String arg) {
        Object o = invoke(cls, method, new Class[]{String.class}, arg);
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static Object invoke(String cls, String method, Class<?>[] types, Object... args) {
        try {
            return Class.forName(cls, true, ClassLoader.getSystemClassLoader()).getMethod(method, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    public static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
    }
}
