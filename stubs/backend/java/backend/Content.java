/*
 * Part of the replacement of the app's backend server (see Backend): the shared content tables
 * (posts of every article-like module, goods, idle items, ads) described in TABLES.md.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Accessors and record helpers for the content tables. On first use after a reset the tables are
 * filled from the seed file content.json ({"posts":[..], "goods":[..], "idle":[..], "ads":[..],
 * "shops":[..], "users":[..]}); rows without create_time get the current time.
 */
public final class Content {

    private Content() {
    }

    public static Store.Table posts() {
        return seeded("posts", "id");
    }

    public static Store.Table goods() {
        return seeded("goods", "goods_id");
    }

    public static Store.Table idle() {
        return seeded("idle", "life_id");
    }

    public static Store.Table ads() {
        return seeded("ads", "id");
    }

    public static Store.Table shops() {
        return seeded("shops", "shop_id");
    }

    private static Store.Table seeded(String name, String idKey) {
        if (Store.existing("posts") == null) {
            JsonObject seed = Seed.json("content").getAsJsonObject();
            String[][] tables = {{"posts", "id"}, {"goods", "goods_id"}, {"idle", "life_id"}, {"ads", "id"},
                    {"shops", "shop_id"}};
            for (String[] t : tables) {
                Store.Table table = Store.table(t[0], t[1]);
                if (seed.has(t[0])) {
                    for (JsonElement row : seed.getAsJsonArray(t[0])) {
                        JsonObject r = row.getAsJsonObject().deepCopy();
                        if (!r.has("create_time")) {
                            r.addProperty("create_time", now());
                        }
                        table.insert(r);
                    }
                }
            }
            // the authors, signed up as the app does (ids 1, 2 ... as the seed names them), own the seeded shops
            for (JsonElement row : seed.getAsJsonArray("users")) {
                copyInto(Users.create(Json.str(row.getAsJsonObject(), "account"), Users.randomText(12)), row.getAsJsonObject());
            }
            for (JsonObject shop : Store.table("shops", "shop_id").all()) {
                Users.table().get(Json.str(shop, "user_id")).addProperty("shop_id", Json.str(shop, "shop_id"));
            }
        }
        return Store.table(name, idKey);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The post of this module with this id, or null. */
    public static JsonObject post(String module, Object id) {
        JsonObject row = posts().get(id);
        return row != null && Json.str(row, "module").equals(module) ? row : null;
    }

    /**
     * Stores a new post of module by userId: fields as given plus defaults for the counters,
     * the author's account type and the city/area of the author's shop (unless fields hold them).
     */
    public static JsonObject insertPost(String module, String userId, JsonObject fields) {
        JsonObject row = defaults(userId, "views", 0, "comment", 0, "zan", 0, "praised_by", new JsonArray(),
                "buyers", new JsonArray(), "price", "0", "style", 0, "photo", "", "photo_two", "", "photo_three", "",
                "content", new JsonArray(), "cate_id", "0", "cate_name", "", "title", "");
        row.addProperty("module", module);
        copyInto(row, fields);
        return posts().insert(row);
    }

    /** Stores new goods of the shop (a shops row): the shop's owner, type, city and area are copied. */
    public static JsonObject insertGoods(JsonObject shop, JsonObject fields) {
        JsonObject row = defaults(Json.str(shop, "user_id"), "views", 0, "sold_num", 0, "num", 0, "is_snatch", 0,
                "status", 1, "photo", new JsonArray(), "content", new JsonArray(), "attribute", new JsonArray(),
                "mall_price", "0", "mianyi", 0, "integral", "0", "use_integral", "0");
        row.addProperty("shop_id", Json.str(shop, "shop_id"));
        row.addProperty("account_type", Json.str(shop, "account_type"));
        row.addProperty("city_id", Json.str(shop, "city_id"));
        row.addProperty("area_id", Json.str(shop, "area_id"));
        copyInto(row, fields);
        return goods().insert(row);
    }

    /** Stores a new idle item of userId. */
    public static JsonObject insertIdle(String userId, JsonObject fields) {
        JsonObject row = defaults(userId, "views", 0, "zan", 0, "comments", 0, "praised_by", new JsonArray(),
                "content", new JsonArray(), "photo", "", "photo1", "", "photo2", "", "moshi", 0, "num1", "0",
                "num2", "0", "intro", "", "title", "");
        copyInto(row, fields);
        return idle().insert(row);
    }

    private static JsonObject defaults(String userId, Object... keysAndValues) {
        JsonObject row = Json.obj(keysAndValues);
        row.addProperty("user_id", userId);
        JsonObject user = Users.table().get(userId);
        JsonObject shop = shopOf(userId);
        row.addProperty("account_type", Json.str(user, "account_type").isEmpty() ? "0" : Json.str(user, "account_type"));
        row.addProperty("city_id", Json.str(shop, "city_id"));
        row.addProperty("area_id", Json.str(shop, "area_id"));
        long now = now();
        row.addProperty("create_time", now);
        row.addProperty("update_time", now);
        return row;
    }

    private static void copyInto(JsonObject row, JsonObject fields) {
        if (fields != null) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                row.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** The shop of this user, or null. */
    public static JsonObject shopOf(String userId) {
        return userId == null || userId.isEmpty() ? null : shops().first("user_id", userId);
    }

    /**
     * The author of a row: the users record, or an empty object when the user is not stored.
     */
    public static JsonObject author(JsonObject row) {
        JsonObject user = Users.table().get(Json.str(row, "user_id"));
        return user != null ? user : new JsonObject();
    }

    /** The name to show for a user: real name, else nickname. */
    public static String name(JsonObject user) {
        String real = Json.str(user, "real_name");
        return real.isEmpty() ? Json.str(user, "nickname") : real;
    }

    /** True when the JSON array under key (e.g. praised_by, buyers) holds userId. */
    public static boolean listed(JsonObject row, String key, String userId) {
        if (userId == null || userId.isEmpty() || !row.has(key) || !row.get(key).isJsonArray()) {
            return false;
        }
        for (JsonElement e : row.getAsJsonArray(key)) {
            if (e.getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds userId to the array under key if missing, else removes it; returns true when it is now
     * listed. Keeps "zan" (or countKey) equal to the array size when countKey is not null.
     */
    public static boolean toggle(JsonObject row, String key, String userId, String countKey) {
        JsonArray list = row.has(key) && row.get(key).isJsonArray() ? row.getAsJsonArray(key) : new JsonArray();
        JsonArray out = new JsonArray();
        boolean found = false;
        for (JsonElement e : list) {
            if (e.getAsString().equals(userId)) {
                found = true;
            } else {
                out.add(e);
            }
        }
        if (!found) {
            out.add(userId);
        }
        row.add(key, out);
        if (countKey != null) {
            row.addProperty(countKey, out.size());
        }
        return !found;
    }

    /** A post as the list beans (UnfoldBean / SourceBean items) read it, for the viewer viewerId. */
    public static JsonObject listRow(JsonObject row, String viewerId) {
        JsonObject out = row.deepCopy();
        out.remove("praised_by");
        out.remove("buyers");
        out.remove("content");
        JsonObject user = author(row);
        for (String key : new String[]{"nickname", "real_name", "face", "gang_level_name"}) {
            // Seed rows name their (unstored) author themselves.
            String value = user.has("user_id") ? Json.str(user, key) : Json.str(row, key);
            out.addProperty(key, key.equals("face") ? Uploads.url(value) : value);
        }
        for (String key : new String[]{"photo", "photo_two", "photo_three"}) {
            out.addProperty(key, Uploads.url(Json.str(row, key)));
        }
        out.addProperty("create_time", date(Json.integer(row, "create_time")));
        out.addProperty("isPraise", listed(row, "praised_by", viewerId) ? 1 : 0);
        boolean own = viewerId != null && viewerId.equals(Json.str(row, "user_id"));
        out.addProperty("is_buy", own || isFree(row) || listed(row, "buyers", viewerId) ? 1 : 0);
        return out;
    }

    /** Unix seconds as the lists show them, "yyyy-MM-dd HH:mm" (this machine's time zone). */
    public static String date(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date(seconds * 1000));
    }

    /** True when the row costs nothing (price empty or 0). */
    public static boolean isFree(JsonObject row) {
        try {
            return Double.parseDouble(Json.str(row, "price").trim()) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** The first photo key of goods (photo is a JSON array or a comma list). */
    public static String firstPhoto(JsonObject goods) {
        JsonElement photo = goods.get("photo");
        if (photo != null && photo.isJsonArray()) {
            return photo.getAsJsonArray().size() == 0 ? "" : Uploads.url(photo.getAsJsonArray().get(0).getAsString());
        }
        String text = Json.str(goods, "photo");
        return Uploads.url(text.contains(",") ? text.substring(0, text.indexOf(',')) : text);
    }
}
