/*
 * Part of the replacement of the app's backend server (see Backend): personal/shop spaces (header,
 * top buttons, review statistics) and the visitors of spaces and items.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class SpaceRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("/index.php/home/shop/getShopHeader", this::header);
        r.add("/index.php/home/shop/showButtonSort", this::buttons);
        r.add("/index.php/home/shop/saveButtonSort", this::saveButtons);
        r.add("/index.php/home/shop/getShopGoods", this::shopGoods);
        r.add("/index.php/home/albums/albumsList", this::albums);
        r.add("/api.php/user/personComment", this::complaintCounts);
        r.add("index.php/home/api/browsingHistory", req -> visitors(req, "goods"));
        r.add("index.php/home/dynamic/browsingHistory", req -> visitors(req, "dynamic"));
        r.add("index.php/home/course/browsingHistory", req -> visitors(req, "course"));
    }

    /** Visits {visit_id, kind (shop|course|dynamic|goods|...), item_id, owner_id, user_id, browsing_time}. */
    public static Store.Table visits() {
        return Store.table("visits", "visit_id");
    }

    /**
     * The space (shop record) of a user; every user has one, made on first need with the user's
     * name, and the user's shop_id is set to it. Null when the user does not exist.
     */
    public static JsonObject shopOf(String userId) {
        JsonObject user = Users.table().get(userId);
        if (user == null) {
            return null;
        }
        JsonObject shop = Content.shopOf(Json.str(user, "user_id"));
        if (shop == null) {
            shop = Content.shops().insert(Json.obj("user_id", Json.str(user, "user_id"), "shop_name", Json.str(user, "nickname"),
                    "account_type", Json.integer(user, "account_type"),
                    "shop_logo", "", "province_id", "", "city_id", "", "area_id", "", "lng", 0, "lat", 0,
                    "industry", "", "status", 1, "view", 0, "background_music", "",
                    "create_time", System.currentTimeMillis() / 1000));
        }
        user.addProperty("shop_id", Json.str(shop, "shop_id"));
        return shop;
    }

    /** The shop named by shop_id (or, for ids that are not shops, by the id of its user). */
    static JsonObject shopByIdOrUser(Req req) {
        JsonObject shop = req.has("shop_id") ? Content.shops().get(req.str("shop_id")) : null;
        if (shop == null && req.has("shop_user_id")) {
            shop = shopOf(req.str("shop_user_id"));
        }
        if (shop == null) {
            throw ApiError.fail("该空间不存在");
        }
        return shop;
    }

    /** Records that viewer looked at an item of owner (nothing for owners and anonymous viewers). */
    public static void logVisit(String kind, Object itemId, String ownerId, JsonObject viewer) {
        if (viewer == null || Json.str(viewer, "user_id").equals(ownerId)) {
            return;
        }
        String viewerId = Json.str(viewer, "user_id");
        String item = String.valueOf(itemId);
        visits().removeWhere(v -> Json.str(v, "kind").equals(kind) && Json.str(v, "item_id").equals(item)
                && Json.str(v, "user_id").equals(viewerId));
        visits().insert(Json.obj("kind", kind, "item_id", item, "owner_id", ownerId, "user_id", viewerId,
                "browsing_time", System.currentTimeMillis() / 1000));
    }

    /** Personal spaces (account type 0 or 1) name some buttons differently from shops. */
    private static boolean isPersonal(JsonObject shop) {
        return Json.integer(shop, "account_type") <= 1;
    }

    /** The top buttons of a shop in their saved order (the default order when none was saved). */
    static JsonArray buttonsOf(JsonObject shop) {
        JsonObject seed = Seed.json("space_buttons").getAsJsonObject();
        boolean personal = isPersonal(shop);
        List<Integer> sorts = new ArrayList<>();
        String saved = Json.str(shop, "button_sort");
        if (!saved.isEmpty()) {
            for (String s : saved.split(",")) {
                sorts.add(Integer.parseInt(s.trim()));
            }
        } else {
            for (JsonElement e : seed.getAsJsonArray(personal ? "personal" : "shop")) {
                sorts.add(e.getAsInt());
            }
        }
        JsonArray names = seed.getAsJsonArray("names");
        JsonObject shopNames = seed.getAsJsonObject("shop_names");
        JsonArray out = new JsonArray();
        for (int sort : sorts) {
            String name = !personal && shopNames.has(String.valueOf(sort)) ? shopNames.get(String.valueOf(sort)).getAsString()
                    : names.get(sort).getAsString();
            out.add(Json.obj("button_name", name, "sort", sort, "image", new JsonArray(), "is_show", 1));
        }
        return out;
    }

    /** The space header as ShopHeaderBean reads it; counts a view and logs the viewer's visit. */
    private Resp header(Req req) {
        JsonObject shop = shopByIdOrUser(req);
        JsonObject owner = Users.table().get(Json.str(shop, "user_id"));
        JsonObject viewer = Users.table().get(req.str("user_id"));
        String ownerId = Json.str(owner, "user_id");
        shop.addProperty("view", Json.integer(shop, "view") + 1);
        logVisit("shop", Json.str(shop, "shop_id"), ownerId, viewer);
        boolean following = viewer != null && !UserRoutes.follows().where(f -> Json.str(f, "user_id").equals(ownerId)
                && Json.str(f, "follower_id").equals(Json.str(viewer, "user_id"))).isEmpty();
        String name = Json.str(shop, "shop_name").isEmpty() ? Json.str(owner, "nickname") : Json.str(shop, "shop_name");
        return Resp.ok(Json.obj("shop_id", Json.str(shop, "shop_id"), "user_id", ownerId,
                "city_id", Json.str(shop, "city_id"), "city_name", Places.name("city", Json.str(shop, "city_id")),
                "shop_logo", Uploads.url(Json.str(shop, "shop_logo")), "title", name, "name", name,
                "view", Json.str(shop, "view"), "is_part_time_job", Json.integer(shop, "part_time_job"),
                "background_music", Uploads.url(Json.str(shop, "background_music")),
                "fans_num", String.valueOf(UserRoutes.follows().where("user_id", ownerId).size()),
                "lat", Json.integer(shop, "lat"), "lng", Json.integer(shop, "lng"),
                "face", Uploads.url(Json.str(owner, "face")), "gang_level_name", "",
                "create_time", Json.str(owner, "reg_time"), "auth_time", "", "is_follow", following ? 1 : 0,
                "level_type", 0, "marriage", Json.integer(owner, "marriage"),
                "account_type", Json.integer(shop, "account_type"), "shop_button", buttonsOf(shop)));
    }

    private Resp buttons(Req req) {
        return Resp.ok(buttonsOf(shopByIdOrUser(req)));
    }

    /** Saves the order of the selected buttons, "sort" = "2,7,5"; only the space's owner may. */
    private Resp saveButtons(Req req) {
        JsonObject shop = shopByIdOrUser(req);
        JsonObject user = req.user();
        if (user != null && !Json.str(user, "user_id").equals(Json.str(shop, "user_id"))) {
            throw ApiError.fail("无权操作");
        }
        int max = Seed.json("space_buttons").getAsJsonObject().getAsJsonArray("names").size();
        if (!req.has("sort")) {
            throw ApiError.fail("请至少选择一个按钮");
        }
        List<String> sorts = new ArrayList<>();
        for (String s : req.str("sort").split(",")) {
            String t = s.trim();
            if (!t.matches("\\d+") || Integer.parseInt(t) >= max || sorts.contains(t)) {
                throw ApiError.fail("按钮排序有误");
            }
            sorts.add(t);
        }
        shop.addProperty("button_sort", String.join(",", sorts));
        return Resp.ok(Json.obj(), "保存成功");
    }

    /**
     * Goods of one shop on shelf: filtered by own category (type; with other_cate=1 the own
     * category cate_id, "0" for goods of none), else by system category (cate_id, any level), flash sale
     * (is_active=1), keyword; ordered by "field_asc|desc".
     */
    private Resp shopGoods(Req req) {
        String shopId = req.str("shop_id", "");
        String cate = req.str("cate_id", "");
        String own = req.str("type", "");
        boolean other = req.integer("other_cate", 0) == 1;
        boolean active = req.integer("is_active", 0) == 1;
        String keyword = req.str("keyword", "");
        List<JsonObject> rows = Content.goods().where(g -> Json.str(g, "shop_id").equals(shopId)
                && Json.integer(g, "status") == 1
                && (own.isEmpty() || Json.str(g, "shopcate_id").equals(own))
                && (other ? (cate.isEmpty() || cate.equals("0") ? CommerceRoutes.cates().get(Json.str(g, "shopcate_id")) == null
                : Json.str(g, "shopcate_id").equals(cate))
                : cate.isEmpty() || cate.equals("0") || Json.str(g, "cate_id").equals(cate)
                || Json.str(g, "cates_id").equals(cate) || Json.str(g, "catess_id").equals(cate))
                && (!active || Json.integer(g, "is_snatch") == 1)
                && (keyword.isEmpty() || Json.str(g, "title").contains(keyword)));
        sort(rows, req.str("order", "update_time_desc"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : rows) {
            JsonObject item = Json.pick(g, "goods_id", "title", "mall_price", "vsval", "views", "sold_num", "num",
                    "integral", "use_integral", "external_url", "is_snatch", "snatch_price", "snatch_begin_time",
                    "snatch_end_time", "mianyi", "update_time", "user_id");
            item.addProperty("goods_photo", Content.firstPhoto(g));
            for (String number : new String[]{"snatch_begin_time", "snatch_end_time", "mianyi"}) {
                item.addProperty(number, Json.integer(g, number)); // numbers in the app's bean
            }
            item.addProperty("gang_price", Json.str(g, "pifa_price"));
            item.addProperty("price", Json.integer(g, "price"));
            item.addProperty("activity", Json.integer(g, "is_snatch"));
            item.add("attribute", g.has("attribute") && g.get("attribute").isJsonArray() ? g.get("attribute") : new JsonArray());
            out.add(item);
        }
        return Resp.ok(Paging.page(out, req.page(), "list"));
    }

    /** Sorts rows by "field_asc" / "field_desc" (price = mall_price); numbers compare as numbers. */
    static void sort(List<JsonObject> rows, String order) {
        int cut = order.lastIndexOf('_');
        if (cut < 0) {
            return;
        }
        String field = order.substring(0, cut);
        String key = field.equals("price") ? "mall_price" : field;
        java.util.Comparator<JsonObject> byField = java.util.Comparator.comparingDouble(r -> number(r, key));
        rows.sort(order.endsWith("_desc") ? byField.reversed() : byField);
    }

    private static double number(JsonObject row, String key) {
        try {
            return Double.parseDouble(Json.str(row, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * BrowsingBean: the visitors of item id (newest first) under "app"; "move" (visits from shared
     * web pages) stays empty, nothing here records those.
     */
    private Resp visitors(Req req, String kind) {
        String id = req.str("id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : visits().where(v -> Json.str(v, "kind").equals(kind) && Json.str(v, "item_id").equals(id))) {
            JsonObject user = Users.table().get(Json.str(v, "user_id"));
            rows.add(0, Json.obj("portrait", Uploads.url(Json.str(user, "face")), "browsing_user_name", Content.name(user),
                    "browsing_user_id", Json.str(v, "user_id"), "browsing_time", Content.date(Json.integer(v, "browsing_time")),
                    "type", kind, "shop_id", Json.str(user, "shop_id"), "account_type", Json.integer(user, "account_type")));
        }
        JsonObject page = Paging.page(rows, req.page(), "app");
        page.add("move", new JsonArray());
        return Resp.ok(page);
    }

    /** AlbumBean: albums of user_id (cate_id filters, "" = all), newest first, photo keys as URLs. */
    private Resp albums(Req req) {
        String userId = req.str("user_id", "");
        String cate = req.str("cate_id", "");
        Store.Table table = Store.existing("albums");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : table == null ? new ArrayList<JsonObject>() : table.where("user_id", userId)) {
            if (!cate.isEmpty() && !cate.equals("0") && !Json.str(a, "cate_id").equals(cate)) {
                continue;
            }
            JsonObject row = Json.pick(a, "albums_id", "user_id", "title", "cate_id", "cate_name");
            JsonArray photos = new JsonArray();
            if (a.has("photo") && a.get("photo").isJsonArray()) {
                for (JsonElement e : a.getAsJsonArray("photo")) {
                    JsonObject p = e.getAsJsonObject();
                    // the app puts the media host before videoUrl itself, so that stays a bare key
                    photos.add(Json.obj("url", Uploads.url(Json.str(p, "url")), "videoUrl", Json.str(p, "videoUrl"),
                            "title", Json.str(p, "title")));
                }
            }
            row.add("photo", photos);
            rows.add(0, row);
        }
        return Resp.ok(Paging.page(rows, req.page(), "data"));
    }

    /**
     * The review tab of a space: the complaints filed about user_id (the complaints table),
     * one group with a child per complaint position {id = pid, name, num}.
     */
    private Resp complaintCounts(Req req) {
        String userId = req.str("user_id", "");
        Store.Table complaints = Store.existing("complaints");
        JsonObject positions = Seed.json("social").getAsJsonObject().getAsJsonObject("complain_positions");
        JsonArray children = new JsonArray();
        int total = 0;
        for (String pid : positions.keySet()) {
            int num = complaints == null ? 0 : complaints.where(c -> Json.str(c, "passive_user_id").equals(userId)
                    && Json.str(c, "pid").equals(pid)).size();
            total += num;
            children.add(Json.obj("id", pid, "name", positions.get(pid).getAsString(), "num", num));
        }
        JsonArray out = new JsonArray();
        out.add(Json.obj("id", "0", "name", "投诉", "num", total, "child", children));
        return Resp.ok(out);
    }
}
