/*
 * Part of the replacement of the app's backend server (see Backend): the calls of the app's start
 * and main screen (hot cities, push tags, the daily coupon/points tip).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class StartRoutes implements Routes {

    /** How many cities the hot-city grid gets. */
    static final int HOT_CITIES = 8;

    @Override
    public void register(Router r) {
        r.add("/api.php/normal/getHotCity", this::hotCities);
        r.add("/api.php/user/getUserJsPush", this::pushTags);
        r.add("/api.php/user/getUserCouponTip", this::couponTip);
    }

    /** The cities of places.json with the most shops first (file order among equals). */
    private Resp hotCities(Req req) {
        List<JsonObject> cities = Places.all("city");
        List<JsonObject> shops = Content.shops().all();
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject city : cities) {
            String id = Json.str(city, "id");
            long count = shops.stream().filter(s -> Json.str(s, "city_id").equals(id)).count();
            ranked.add(Json.obj("city_id", id, "name", Json.str(city, "name"), "shops", count));
        }
        ranked.sort(Comparator.comparingLong((JsonObject c) -> c.get("shops").getAsLong()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : ranked.subList(0, Math.min(HOT_CITIES, ranked.size()))) {
            out.add(Json.pick(c, "city_id", "name"));
        }
        return Resp.ok(out);
    }

    /** The push tags of the token's user: its account type and the city of its shop. */
    private Resp pushTags(Req req) {
        JsonObject user = req.requireUser();
        Set<String> labels = new LinkedHashSet<>();
        labels.add("account_type_" + Json.integer(user, "account_type"));
        String cityId = Json.str(Content.shopOf(Json.str(user, "user_id")), "city_id");
        if (!cityId.isEmpty()) {
            labels.add("city_" + cityId);
        }
        return Resp.ok(Json.obj("labels", Json.arr(labels)));
    }

    /**
     * The points (integral_logs rows with a positive amount) and usable coupons (user_coupons rows)
     * granted to the token's user since the last tip; each is reported once.
     */
    private Resp couponTip(Req req) {
        JsonObject user = req.requireUser();
        String userId = Json.str(user, "user_id");
        Store.Table tips = Store.table("coupon_tips", "id");
        JsonObject tip = tips.first("user_id", userId);
        if (tip == null) {
            tip = tips.insert(Json.obj("user_id", userId, "log_id", 0, "coupon_id", 0));
        }
        JsonArray integral = new JsonArray();
        for (JsonObject log : newRows("integral_logs", "log_id", "log_id", userId, tip)) {
            if (Json.integer(log, "integral") > 0) {
                integral.add(Json.obj("type", Json.str(log, "type"), "integral", Json.str(log, "integral"),
                        "content", Json.str(log, "intro")));
            }
        }
        JsonArray coupon = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject row : newRows("user_coupons", "id", "coupon_id", userId, tip)) {
            if (Json.integer(row, "used") == 0 && Json.integer(row, "end_time") >= now) {
                JsonObject c = Json.pick(row, "id", "name", "intro", "money");
                c.addProperty("end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Json.integer(row, "end_time") * 1000L)));
                c.addProperty("can_use_status", 1);
                coupon.add(c);
            }
        }
        return Resp.ok(Json.obj("img_url", "", "color", "#FF5722", "integral", integral, "coupon", coupon));
    }

    /** The user's rows of table with an id above the tip's mark; moves the mark on past them. */
    private static List<JsonObject> newRows(String table, String idKey, String mark, String userId, JsonObject tip) {
        Store.Table t = Store.existing(table);
        int seen = Json.integer(tip, mark);
        List<JsonObject> rows = t == null ? new ArrayList<>()
                : t.where(row -> Json.str(row, "user_id").equals(userId) && Json.integer(row, idKey) > seen);
        for (JsonObject row : rows) {
            tip.addProperty(mark, Math.max(Json.integer(tip, mark), Json.integer(row, idKey)));
        }
        return rows;
    }
}
