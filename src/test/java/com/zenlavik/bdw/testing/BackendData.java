package com.zenlavik.bdw.testing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend replacement's data for the tests: rows read through its admin calls, records read,
 * put and changed straight in its store, fetched pages.
 */
public final class BackendData {

    private BackendData() {
    }

    /** All rows of a backend table (admin call). */
    public static JsonArray table(String name) {
        return new JsonParser().parse(get(BuildConfig.BACKEND_URL + "_admin/table?name=" + name))
                .getAsJsonObject().getAsJsonArray("data");
    }

    /** As table, after a first content call, so that the content tables are seeded. */
    public static JsonArray seededTable(String name) {
        get(BuildConfig.BACKEND_URL + "index.php/home/shop/getShopHeader?shop_id=1");
        return table(name);
    }

    /** The first row of table whose key has value, or null. */
    public static JsonObject row(String name, String key, String value) {
        List<JsonObject> all = rows(name, key, value);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The rows of a backend table whose key has value. */
    public static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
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

    /** All records of a backend table, read from its store (copies). */
    public static JsonArray records(String table) {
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
    public static JsonObject record(String table, String idKey, Object id) {
        for (Object o : records(table)) {
            JsonObject r = (JsonObject) o;
            if (r.get(idKey).getAsString().equals(String.valueOf(id))) {
                return r;
            }
        }
        return null;
    }

    /** Sets a text field of a backend record (table name, id) directly in the server's store. */
    public static void setRecord(String table, String idKey, Object id, String key, String value) {
        Object t = invoke("backend.Store", "table", new Class[]{String.class, String.class}, table, idKey);
        try {
            Object row = t.getClass().getMethod("get", Object.class).invoke(t, id);
            row.getClass().getMethod("addProperty", String.class, String.class).invoke(row, key, value);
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

    /**
     * Inserts the JSON record into the backend table after the content seed (as the server loads
     * it); returns the stored record (a copy).
     */
    public static JsonObject insert(String table, String idKey, String json) {
        invoke("backend.Content", "goods", new Class[0]);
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

    /**
     * Calls a static method of a backend class whose parameters are all String (e.g.
     * MineRoutes.notify); returns its result as text (JSON for records).
     */
    public static String backendCall(String className, String method, String... args) {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        return String.valueOf(invoke("backend." + className, method, types, (Object[]) args));
    }

    /** As backendCall with the full class name, for a method that returns a record. */
    static JsonObject call(String cls, String method, String arg) {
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
}
