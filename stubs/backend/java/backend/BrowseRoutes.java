/*
 * Part of the replacement of the app's backend server (see Backend): browsing — home page, ads,
 * shop lists, the list and category calls of the content modules, the goods mall, flash sales,
 * the idle market and search. Lists are computed from the content tables (see Content).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class BrowseRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("/api.php/index/getHomeData", this::homeData);
        r.add("/api.php/ad/allAD", this::allAds);
        r.add("/api.php/ad/getAdList", this::adList);
        r.add("/index.php/home/index/shopList", this::shopList);
        r.add("/index.php/home/index/shopSpeCate", this::shopSpeCate);
        r.add("/index.php/home/index/shopCate", req -> Resp.ok(categories("shop", "cate_id", "cate_name")));
        // Category calls of the content modules.
        r.add("/index.php/home/news/getNewsCate", req -> Resp.ok(libraryCates("news")));
        r.add("/index.php/home/content/libraryCate", req -> Resp.ok(libraryCates("library")));
        r.add("/index.php/home/course/getCourseCate", req -> Resp.ok(libraryCates("course")));
        r.add("/index.php/home/source/getSourceCate", req -> Resp.ok(libraryCates("source")));
        r.add("/index.php/home/Interlocution/getInterlocutionCate", req -> Resp.ok(libraryCates("interlocution")));
        r.add("/index.php/home/Identity/variousCategories", this::variousCategories);
        r.add("/index.php//home/api/vedioCategories", req -> Resp.ok(cateBean("video")));
        r.add("/index.php//home/Api/musicCategories", req -> Resp.ok(cateBean("audio")));
        r.add("/index.php//home/Vote/classificationVote", req -> Resp.ok(categories("vote", "id", "name")));
        r.add("/index.php/home/idle/getIdleCate", this::idleCates);
        // List calls of the content modules (city-wide lists, and a space's tab with user_id).
        r.add("/index.php/home/news/getNewsList", req -> postList(req, "news"));
        r.add("/index.php/home/content/simpleLibrary", req -> postList(req, "library"));
        r.add("/index.php/home/Identity/identityLibrary", req -> postList(req, "identity"));
        r.add("/index.php/home/PublicWelfare/publicWelfareList",
                req -> postList(req, "3".equals(req.str("weizhi")) ? "welfare" : "works"));
        r.add("/index.php/home/course/getCourseList", req -> postList(req, "course"));
        r.add("/index.php/home/source/getSourceList", req -> postList(req, "source"));
        r.add("/index.php/home/Interlocution/InterlocutionList", req -> postList(req, "interlocution"));
        r.add("/index.php/home/Api/getVideoList", req -> postList(req, "video"));
        r.add("/index.php//home/Api/getMusicList", req -> postList(req, "audio"));
        r.add("/index.php/home/Dynamic/dynamicList", req -> postList(req, "dynamic"));
        r.add("/index.php/home/VoteLibrary/voteList", req -> postList(req, "vote"));
        r.add("/index.php/home/Idle/usedGoodsList", this::idleList);
        // Goods mall, flash sales, idle market, search.
        r.add("/index.php/home/shop/getAllGoods", this::mallGoods);
        r.add("/index.php/home/snatch/getSnatch", this::snatchGoods);
        r.add("/index.php/home/idle/showIndexAd", this::idleHome);
        r.add("/index.php/home/idle/recommendAndFresh", this::idleRecommend);
        r.add("/index.php/home/search/searchColumn", this::searchColumn);
        r.add("/index.php/home/search/searchInfo", this::searchInfo);
        r.add("/index.php/Home/Course/pay", this::payCourse);
        // The XH mall page (its own JSON shapes, fetched with OkGo).
        r.add("/index.php/home/idle/ad_head", this::mallHead);
        r.add("/index.php/home/idle/godMonkeyRecommendation", this::mallRecommend);
    }

    // ------------------------------------------------------------------ fixed data

    /** The fixed category lists of browse.json: {module: [{id, name}]}. */
    private static JsonArray cates(String module) {
        JsonObject all = Seed.json("browse").getAsJsonObject().getAsJsonObject("categories");
        return all.has(module) ? all.getAsJsonArray(module) : new JsonArray();
    }

    private static String cateName(String module, String id) {
        for (JsonElement e : cates(module)) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return Json.str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** [{idKey, nameKey}] of a module. */
    private static JsonArray categories(String module, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cates(module)) {
            JsonObject c = e.getAsJsonObject();
            out.add(Json.obj(idKey, Json.str(c, "id"), nameKey, Json.str(c, "name")));
        }
        return out;
    }

    /**
     * LibraryCateBean[]: one group holding the module's categories, headed by the prefix {0, 分类}
     * (the publishers' category dialog titles each group by its prefix; in the lists the prefix
     * becomes a first tab, and category 0 filters nothing).
     */
    private static JsonArray libraryCates(String module) {
        JsonArray list = new JsonArray();
        for (JsonElement e : categories(module, "id", "name")) {
            e.getAsJsonObject().add("condition", new JsonArray());
            list.add(e);
        }
        JsonArray out = new JsonArray();
        out.add(Json.obj("cate_prefix", Json.obj("id", "0", "name", "分类"), "cate_list", list));
        return out;
    }

    /** CateBean: {list: [{cate_id, cate_name}]}. */
    private static JsonObject cateBean(String module) {
        return Json.obj("list", categories(module, "cate_id", "cate_name"));
    }

    private Resp variousCategories(Req req) {
        String actions = req.str("actions", "");
        String module = actions.equals("zuopin") ? "works" : actions.equals("benefit") ? "welfare"
                : actions.equals("space") ? "dynamic" : "identity";
        return Resp.ok(cateBean(module));
    }

    private Resp idleCates(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : categories("idle", "cate_id", "cate_name")) {
            out.add(Json.obj("cate_prefix", e));
        }
        return Resp.ok(out);
    }

    // ------------------------------------------------------------------ shared filters

    /** The shown account type of a stored one: 0 (not certified) counts as personal (1). */
    private static int accountType(JsonObject row) {
        return Math.max(1, Json.integer(row, "account_type"));
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals("0") || wanted.equals(value);
    }

    private static boolean hasKeyword(Req req, JsonObject row, String... keys) {
        String keyword = req.str("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (Json.str(row, key).toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** Newest first, or by views / sales when the order names them ("3", "views_desc" ...). */
    private static Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject o) -> (long) Json.integer(o, "create_time"))
                .thenComparingInt(o -> Json.integer(o, idOf(o)));
        String o = order == null ? "" : order;
        if (o.equals("3") || o.contains("view")) {
            return Comparator.comparingInt((JsonObject x) -> Json.integer(x, x.has("views") ? "views" : "view"))
                    .thenComparing(newest).reversed();
        }
        if (o.contains("sold") || o.contains("number") || o.contains("sale")) {
            return Comparator.comparingInt((JsonObject x) -> Json.integer(x, "sold_num")).thenComparing(newest).reversed();
        }
        if (o.contains("price")) {
            Comparator<JsonObject> price = Comparator.comparingDouble(x -> number(Json.str(x, "mall_price")));
            return o.contains("desc") ? price.reversed() : price;
        }
        // "2" and "*_asc" (create_time_asc) list the oldest first.
        return o.equals("2") || o.endsWith("_asc") ? newest : newest.reversed();
    }

    private static String idOf(JsonObject row) {
        for (String key : new String[]{"id", "goods_id", "life_id", "shop_id"}) {
            if (row.has(key)) {
                return key;
            }
        }
        return "id";
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(order);
        return out;
    }

    // ------------------------------------------------------------------ home page and ads

    private static boolean adShown(JsonObject ad, String cityId) {
        long now = Content.now();
        String adCity = Json.str(ad, "city_id");
        return (cityId == null || cityId.isEmpty() || adCity.isEmpty() || adCity.equals(cityId))
                && Json.integer(ad, "start_time") <= now
                && (Json.integer(ad, "end_time") == 0 || Json.integer(ad, "end_time") >= now)
                && !"0".equals(Json.str(ad, "status"));
    }

    /** An ad as AlladBean.ContentBean / ShopBean.AdListBean read it. */
    private static JsonObject adRow(JsonObject ad) {
        JsonObject out = Json.pick(ad, "id", "title", "link_url", "status", "site_id", "start_time", "end_time");
        out.addProperty("photo", Uploads.url(Json.str(ad, "photo")));
        out.add("app_param", ad.has("app_param") ? ad.get("app_param").deepCopy()
                : Json.obj("account_type", "", "city_id", "", "module", "", "value", ""));
        return out;
    }

    private static List<JsonObject> ads(String setId, String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : Content.ads().where(a -> Json.str(a, "ad_set_id").equals(setId) && adShown(a, cityId))) {
            out.add(adRow(ad));
        }
        return out;
    }

    /** getAllad: the ad sets with their shown ads, one entry per set. */
    private Resp allAds(Req req) {
        List<String> sets = new ArrayList<>();
        for (JsonObject ad : Content.ads().all()) {
            if (!sets.contains(Json.str(ad, "ad_set_id"))) {
                sets.add(Json.str(ad, "ad_set_id"));
            }
        }
        JsonArray out = new JsonArray();
        for (String set : sets) {
            out.add(Json.obj("ad_set_id", set, "ad_set_name", "", "content", Json.arr(ads(set, req.str("city_id")))));
        }
        return Resp.ok(out);
    }

    /** getAdList: the shown ads of the slot site_id. */
    private Resp adList(Req req) {
        return Resp.ok(Json.arr(ads(req.str("site_id", ""), req.str("city_id"))));
    }

    private static JsonObject news(String id, String image, String title, String accountType) {
        return Json.obj("id", id, "image", image, "title", title, "account_type", accountType);
    }

    /**
     * getHomeData: the column news of the city (newest posts, goods, supply posts and shops) and
     * the member counts; version changes whenever the content does.
     */
    private Resp homeData(Req req) {
        String city = req.str("city_id", "");
        Predicate<JsonObject> inCity = row -> matches(city, Json.str(row, "city_id"));
        JsonArray newsPosts = new JsonArray();
        for (JsonObject p : top(Content.posts().where(p -> Json.str(p, "module").equals("news") && inCity.test(p)), 5)) {
            newsPosts.add(news(Json.str(p, "id"), Uploads.url(Json.str(p, "photo")), Json.str(p, "title"), ""));
        }
        JsonArray goods = new JsonArray();
        for (JsonObject g : top(Content.goods().where(g -> Json.integer(g, "status") == 1 && inCity.test(g)), 5)) {
            goods.add(news(Json.str(g, "goods_id"), Content.firstPhoto(g), Json.str(g, "title"), Json.str(g, "account_type")));
        }
        JsonArray sources = new JsonArray();
        for (JsonObject p : top(Content.posts().where(p -> Json.str(p, "module").equals("source") && inCity.test(p)), 5)) {
            sources.add(news(Json.str(p, "id"), Uploads.url(Json.str(p, "photo")), Json.str(p, "title"),
                    String.valueOf(accountType(p))));
        }
        JsonArray shops = new JsonArray();
        JsonArray stores = new JsonArray();
        for (JsonObject s : top(Content.shops().where(inCity), 10)) {
            int type = accountType(s);
            // Spaces of shops (type > 1) open by shop id, personal spaces by user id.
            String id = type > 1 ? Json.str(s, "shop_id") : Json.str(s, "user_id");
            (type > 1 ? stores : shops).add(news(id, Uploads.url(Json.str(s, "shop_logo")), Json.str(s, "shop_name"),
                    String.valueOf(type)));
        }
        JsonObject columns = Json.obj("top_news", newsPosts, "news", newsPosts, "news_special", stores,
                "shop", goods, "shop_special", goods, "social", sources, "social_special", sources,
                "server", stores, "server_special", shops, "data", newsPosts, "data_special", shops);
        int cityUsers = 0;
        for (JsonObject s : Content.shops().where(inCity)) {
            cityUsers += Users.table().get(Json.str(s, "user_id")) != null ? 1 : 0;
        }
        JsonObject data = Json.obj("column_news", columns, "user_count", String.valueOf(Users.table().all().size()),
                "user_city_count", String.valueOf(cityUsers));
        data.addProperty("version", (data.toString().hashCode() & 0x7fffffff) | 1);
        return Resp.ok(data);
    }

    private static List<JsonObject> top(List<JsonObject> rows, int n) {
        List<JsonObject> s = sorted(rows, order(""));
        return s.subList(0, Math.min(n, s.size()));
    }

    // ------------------------------------------------------------------ shops

    /** The shop list's type (0 personal, 3 store, 1 agent, 2 nationwide) as an account type. */
    private static int shopAccountType(int type) {
        switch (type) {
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 2;
            default:
                return 1;
        }
    }

    private static int followers(String userId) {
        Store.Table follows = Store.existing("follows");
        return follows == null ? 0 : follows.where("user_id", userId).size();
    }

    /** Sum of a key over the shop's goods (sold_num for sales, 1 for the goods count). */
    private static int goodsSum(JsonObject shop, String key) {
        int sum = 0;
        for (JsonObject g : Content.goods().where("shop_id", Json.str(shop, "shop_id"))) {
            sum += key == null ? 1 : Json.integer(g, key);
        }
        return sum;
    }

    private static JsonObject shopRow(JsonObject shop) {
        JsonObject user = Content.author(shop);
        boolean stored = user.has("user_id");
        String nickname = stored ? Json.str(user, "nickname") : Json.str(shop, "nickname");
        int type = accountType(shop);
        return Json.obj("user_id", Json.str(shop, "user_id"), "shop_id", Json.str(shop, "shop_id"),
                "shop_name", Json.str(shop, "shop_name").isEmpty() ? nickname : Json.str(shop, "shop_name"),
                "name", nickname, "contact", stored ? Json.str(user, "mobile") : "",
                "sex", stored ? Json.str(user, "sex") : "0",
                "shop_logo", Uploads.url(Json.str(shop, "shop_logo")),
                "face", Uploads.url(stored ? Json.str(user, "face") : Json.str(shop, "face")),
                "view", String.valueOf(Json.integer(shop, "view")), "cate_id", Json.str(shop, "cate_id"),
                "account_type", String.valueOf(type), "cate_id_name", cateName("shop", Json.str(shop, "cate_id")),
                "other_name", Json.str(shop, "shop_name").isEmpty() ? nickname : Json.str(shop, "shop_name"),
                "real_name", stored ? Json.str(user, "real_name") : "",
                "lat", number(Json.str(shop, "lat")), "lng", number(Json.str(shop, "lng")),
                "marriage", stored ? Json.integer(user, "marriage") : 0,
                "is_gang", Json.str(shop, "is_gang").isEmpty() ? "0" : Json.str(shop, "is_gang"),
                "gang_level_name", Json.str(shop, "gang_level_name"),
                "cate_hangye", cateName("industry", Json.str(shop, "cate_hangye")),
                "fans_count", String.valueOf(followers(Json.str(shop, "user_id"))));
    }

    /**
     * getShopList: shops of the tab's account type in the city (the nationwide tab ignores the
     * city), the area and the (special) category, matching the keyword, sorted by the order key.
     */
    private Resp shopList(Req req) {
        int type = req.integer("type", 0);
        int accountType = shopAccountType(type);
        String city = type == 2 ? "" : req.str("city_id", "");
        String cate = req.has("spe_cate") ? req.str("spe_cate") : req.str("identity_id", "");
        List<JsonObject> rows = Content.shops().where(s -> accountType(s) == accountType
                && matches(city, Json.str(s, "city_id")) && matches(req.str("area_id"), Json.str(s, "area_id"))
                && matches(cate, Json.str(s, "cate_id")) && hasKeyword(req, s, "shop_name", "nickname"));
        String order = req.str("order", "");
        Comparator<JsonObject> byTime = Comparator.comparingInt(s -> Json.integer(s, "shop_id"));
        Comparator<JsonObject> sort;
        if (order.startsWith("view") || order.startsWith("customer")) {
            sort = Comparator.comparingInt(s -> Json.integer(s, "view"));
        } else if (order.startsWith("number")) {
            sort = Comparator.comparingInt(s -> goodsSum(s, "sold_num"));
        } else if (order.startsWith("power")) {
            sort = Comparator.comparingInt(s -> goodsSum(s, null));
        } else if (order.startsWith("collection") || order.startsWith("money")) {
            sort = Comparator.comparingInt(s -> followers(Json.str(s, "user_id")));
        } else {
            sort = byTime;
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject s : sorted(rows, sort.thenComparing(byTime).reversed())) {
            page.add(shopRow(s));
        }
        JsonObject data = Paging.page(page, req.page(), "list");
        data.add("ad", Json.obj("adList", Json.arr(ads("shop", req.str("city_id")))));
        return Resp.ok(data);
    }

    /** getShopSpeCate: the special and the plain shop categories (SpeDataBean trees). */
    private Resp shopSpeCate(Req req) {
        JsonArray special = new JsonArray();
        for (JsonElement e : categories("shop_special", "cate_id", "cate_name")) {
            e.getAsJsonObject().add("child", new JsonArray());
            special.add(e);
        }
        JsonArray plain = new JsonArray();
        for (JsonElement e : categories("shop", "cate_id", "cate_name")) {
            e.getAsJsonObject().add("child", new JsonArray());
            plain.add(e);
        }
        return Resp.ok(Json.obj("version", "1", "spe_data", special, "cate", plain));
    }

    // ------------------------------------------------------------------ content lists

    /**
     * A module's posts, either of one space (user_id) or city-wide: city, area, author account
     * type, category and keyword filters, ordered and paged. Supply lists carry the ad slot too.
     */
    private Resp postList(Req req, String module) {
        String viewer = req.str("login_user", req.str("loginer_id", ""));
        String owner = req.str("user_id", "");
        boolean space = !owner.isEmpty();
        int type = req.integer("account_type", 0);
        List<JsonObject> rows = Content.posts().where(p -> Json.str(p, "module").equals(module)
                && (space ? Json.str(p, "user_id").equals(owner)
                : matches(req.str("city_id"), Json.str(p, "city_id")) && matches(req.str("area_id"), Json.str(p, "area_id"))
                && (type <= 0 || accountType(p) == type))
                && matches(req.str("cate_id"), Json.str(p, "cate_id")) && hasKeyword(req, p, "title", "profiles"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sorted(rows, order(req.str("order")))) {
            JsonObject row = Content.listRow(p, viewer);
            if (module.equals("source")) {
                row.addProperty("article_id", Json.str(p, "id"));
                row.remove("id");
            }
            out.add(row);
        }
        JsonObject data = Paging.page(out, req.page(), "list");
        data.add("ad", Json.obj("adList", Json.arr(ads(module, req.str("city_id")))));
        return Resp.ok(data);
    }

    /**
     * payCourse (buyer, seller, price, type 1 course / 2 video / 3 audio, pay_style): records an
     * unpaid order in course_orders and answers the payment request for the payment app. Nothing
     * is marked bought here: the payment stand-in answers unpaid.
     */
    private Resp payCourse(Req req) {
        JsonObject buyer = Users.table().get(req.str("buyer"));
        if (buyer == null) {
            throw ApiError.fail("请先登录");
        }
        if (number(req.str("price", "")) <= 0) {
            throw ApiError.fail("价格错误");
        }
        JsonObject order = Store.table("course_orders", "order_id").insert(Json.obj("buyer", req.str("buyer"),
                "seller", req.str("seller", ""), "price", req.str("price"), "type", req.integer("type", 0),
                "pay_style", req.integer("pay_style", 0), "status", 0, "create_time", Content.now()));
        String prepay = "wx" + Json.str(order, "order_id") + Content.now();
        return Resp.ok(Json.obj("appid", "wx-local", "partnerid", "local", "prepayid", prepay,
                "noncestr", Users.randomText(16), "timestamp", String.valueOf(Content.now()),
                "package", "Sign=WXPay", "sign", Integer.toHexString(prepay.hashCode())));
    }

    // ------------------------------------------------------------------ idle market

    private static JsonObject idleRow(JsonObject item) {
        JsonObject user = Content.author(item);
        boolean stored = user.has("user_id");
        JsonObject out = Json.pick(item, "life_id", "user_id", "title", "cate_id", "moshi", "num1", "num2",
                "create_time", "business_id", "numv");
        out.addProperty("photo", Uploads.url(Json.str(item, "photo")));
        out.addProperty("photo1", Uploads.url(Json.str(item, "photo1")));
        out.addProperty("photo2", Uploads.url(Json.str(item, "photo2")));
        out.addProperty("view", String.valueOf(Json.integer(item, "views")));
        out.addProperty("comment_num", String.valueOf(Json.integer(item, "comments")));
        out.addProperty("face", Uploads.url(stored ? Json.str(user, "face") : Json.str(item, "face")));
        out.addProperty("nickname", stored ? Json.str(user, "nickname") : Json.str(item, "nickname"));
        out.addProperty("business_name", "");
        return out;
    }

    private static List<JsonObject> idleOf(String city, String cate) {
        return Content.idle().where(i -> matches(city, Json.str(i, "city_id")) && matches(cate, Json.str(i, "cate_id")));
    }

    /** getIdleList: idle items of a user ("" = everybody) in the city and category. */
    private Resp idleList(Req req) {
        String owner = req.str("user_id", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : sorted(idleOf(owner.isEmpty() ? req.str("city_id") : "", req.str("cate_id")), order(req.str("order")))) {
            if (owner.isEmpty() || Json.str(i, "user_id").equals(owner)) {
                out.add(idleRow(i));
            }
        }
        return Resp.ok(Paging.page(out, req.page(), "data"));
    }

    /** idleHomeList: banner ads of the idle market, the category icons and second-level icons. */
    private Resp idleHome(Req req) {
        JsonArray banner = new JsonArray();
        for (JsonObject ad : ads("idle", req.str("city_id"))) {
            banner.add(Json.obj("id", Json.str(ad, "id"), "photo", Json.str(ad, "photo"), "site_id", Json.str(ad, "site_id")));
        }
        JsonArray cates = new JsonArray();
        JsonArray second = new JsonArray();
        for (JsonElement e : cates("idle")) {
            JsonObject c = e.getAsJsonObject();
            cates.add(Json.obj("title", Json.str(c, "name"), "photo", Uploads.url(Json.str(c, "photo"))));
        }
        for (JsonObject ad : ads("idle_second", req.str("city_id"))) {
            second.add(Json.obj("photo", Json.str(ad, "photo")));
        }
        return Resp.ok(Json.obj("banner", banner, "catelist", cates, "secondCateList", second));
    }

    /** idleRecommendList: type 1 most viewed ("recommended"), type 2 newest, in the city. */
    private Resp idleRecommend(Req req) {
        String order = req.integer("type", 1) == 1 ? "views_desc" : "create_time_desc";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : sorted(idleOf(req.str("city_id"), ""), order(order))) {
            JsonObject user = Content.author(i);
            boolean stored = user.has("user_id");
            out.add(Json.obj("life_id", Json.str(i, "life_id"), "user_id", Json.str(i, "user_id"),
                    "title", Json.str(i, "title"), "description", Json.str(i, "intro"), "price", Json.str(i, "num1"),
                    "photo", Uploads.url(Json.str(i, "photo")), "photo1", Uploads.url(Json.str(i, "photo1")),
                    "photo2", Uploads.url(Json.str(i, "photo2")), "moshi", Json.str(i, "moshi"),
                    "numv", Json.str(i, "numv"), "view", String.valueOf(Json.integer(i, "views")),
                    "comments", String.valueOf(Json.integer(i, "comments")),
                    "give_a_like", String.valueOf(Json.integer(i, "zan")),
                    "city", Places.name("city", Json.str(i, "city_id")),
                    "face", Uploads.url(stored ? Json.str(user, "face") : Json.str(i, "face")),
                    "nickname", stored ? Json.str(user, "nickname") : Json.str(i, "nickname"),
                    "publish_time", Content.date(Json.integer(i, "create_time"))));
        }
        return Resp.ok(Paging.page(out, req.page(), "list"));
    }

    // ------------------------------------------------------------------ goods

    /**
     * getGoodsList (the mall): goods on shelf of shops of the account type in the city/area, of
     * the goods category (cate_id, cates_id or catess_id), matching the keyword; "order" names the
     * key, "sort" (asc/desc or 1/2) the direction for prices.
     */
    private Resp mallGoods(Req req) {
        int type = req.integer("account_type", 0);
        String cate = req.str("goods_cate", "");
        List<JsonObject> rows = Content.goods().where(g -> Json.integer(g, "status") == 1
                && (type <= 0 || accountType(g) == type)
                && matches(req.str("city_id"), Json.str(g, "city_id")) && matches(req.str("area_id"), Json.str(g, "area_id"))
                && (matches(cate, Json.str(g, "cate_id")) || cate.equals(Json.str(g, "cates_id")) || cate.equals(Json.str(g, "catess_id")))
                && matches(req.str("shop_cate"), Json.str(g, "shopcate_id")) && hasKeyword(req, g, "title"));
        String order = req.str("order", "");
        String sort = req.str("sort", "");
        if (order.contains("price") && !order.contains("_")) {
            order = order + (sort.equals("2") || sort.equalsIgnoreCase("desc") ? "_desc" : "_asc");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : sorted(rows, order(order))) {
            JsonObject row = Json.pick(g, "goods_id", "title", "mall_price", "create_time", "views", "sold_num",
                    "bdb_price", "mianyi", "integral", "use_integral", "snatch_price");
            row.addProperty("cover", Content.firstPhoto(g));
            out.add(row);
        }
        return Resp.ok(Paging.page(out, req.page(), "list"));
    }

    /** A goods row as ShopGoodsBean items read it. */
    public static JsonObject shopGoodsRow(JsonObject g) {
        JsonObject row = Json.pick(g, "goods_id", "user_id", "title", "vsval", "update_time", "integral", "use_integral",
                "mall_price", "price", "external_url", "is_snatch", "snatch_price", "snatch_begin_time", "snatch_end_time",
                "mianyi", "attribute");
        row.addProperty("goods_photo", Content.firstPhoto(g));
        for (String number : new String[]{"snatch_begin_time", "snatch_end_time", "mianyi"}) {
            row.addProperty(number, Json.integer(g, number)); // numbers in ShopGoodsBean
        }
        row.addProperty("views", String.valueOf(Json.integer(g, "views")));
        row.addProperty("num", String.valueOf(Json.integer(g, "num")));
        row.addProperty("sold_num", String.valueOf(Json.integer(g, "sold_num")));
        row.addProperty("gang_price", Json.str(g, "pifa_price"));
        row.addProperty("activity", Json.integer(g, "huodong"));
        row.addProperty("price", (int) Math.round(number(Json.str(g, "price"))));
        if (!row.get("attribute").isJsonArray()) {
            row.add("attribute", new JsonArray());
        }
        return row;
    }

    /**
     * getPanicBuying: flash-sale goods (of one shop when shop_id is sent) by status: 2 running,
     * 3 upcoming, 1 ended, anything else all of them.
     */
    private Resp snatchGoods(Req req) {
        long now = Content.now();
        int status = req.integer("status", 0);
        String shop = req.str("shop_id", "");
        List<JsonObject> rows = Content.goods().where(g -> Json.integer(g, "is_snatch") == 1 && Json.integer(g, "status") == 1
                && matches(shop, Json.str(g, "shop_id")) && snatchStatus(g, now, status));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : sorted(rows, Comparator.comparingInt(g -> Json.integer(g, "snatch_begin_time")))) {
            out.add(shopGoodsRow(g));
        }
        return Resp.ok(Paging.page(out, req.page(), "list"));
    }

    private static boolean snatchStatus(JsonObject g, long now, int status) {
        long begin = Json.integer(g, "snatch_begin_time");
        long end = Json.integer(g, "snatch_end_time");
        switch (status) {
            case 1:
                return end < now;
            case 2:
                return begin <= now && now <= end;
            case 3:
                return begin > now;
            default:
                return true;
        }
    }

    // ------------------------------------------------------------------ XH mall

    /** ad_head: the mall's ad slots 125 banner, 126 recommended, 127 promotions, 128 tabs, 129 ad. */
    private Resp mallHead(Req req) {
        JsonObject data = new JsonObject();
        for (String set : new String[]{"125", "126", "127", "128", "129"}) {
            JsonArray items = new JsonArray();
            for (JsonObject ad : ads(set, req.str("city_id"))) {
                items.add(Json.obj("photo", Json.str(ad, "photo"), "link_url", Json.str(ad, "link_url"),
                        "title", Json.str(ad, "title")));
            }
            data.add(set, items);
        }
        return Resp.envelope(0, Resp.OK_MSG, data);
    }

    /** godMonkeyRecommendation: the best-selling goods on shelf, each with the link of its page. */
    private Resp mallRecommend(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : sorted(Content.goods().where(g -> Json.integer(g, "status") == 1), order("sold_num_desc"))) {
            out.add(Json.obj("goods_id", Json.str(g, "goods_id"), "title", Json.str(g, "title"),
                    "photo", Content.firstPhoto(g), "mall_price", (int) Math.round(number(Json.str(g, "mall_price"))),
                    "pifa_price", Json.str(g, "pifa_price"), "bdb_price", Json.str(g, "bdb_price"),
                    "create_time", Json.str(g, "create_time"),
                    "goods_link", Backend.baseUrl() + "mall/goods/" + Json.str(g, "goods_id")));
        }
        JsonObject page = Paging.page(out, req.page(), 20, "data");
        return Resp.envelope(0, Resp.OK_MSG, Json.obj("total_page", page.get(Paging.TOTAL_KEY), "data", page.get("data")));
    }

    // ------------------------------------------------------------------ search

    /** Search column types and their names (GetSearchKeywordActivity). */
    private static final int[] COLUMNS = {0, 1, 2, 3, 5, 6, 10, 11, 12};

    private static String columnName(int type) {
        switch (type) {
            case 0:
                return "个人";
            case 1:
                return "二手闲置";
            case 2:
                return "个人动态";
            case 3:
                return "教程";
            case 5:
                return "信息";
            case 6:
                return "买卖";
            case 10:
                return "商家";
            case 11:
                return "商铺";
            default:
                return "货源";
        }
    }

    private static JsonObject hit(String id, String userId, String shopId, String name, String realName, String photo) {
        return Json.obj("id", id, "user_id", userId, "shop_id", shopId, "shop_name", name, "realname", realName,
                "photo", photo);
    }

    /** The results of one column for the keyword in the city ("" = the whole site). */
    private static List<JsonObject> search(int type, String keyword, String city) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        Predicate<String> has = text -> !k.isEmpty() && text.toLowerCase(Locale.ROOT).contains(k);
        List<JsonObject> out = new ArrayList<>();
        switch (type) {
            case 0:
                for (JsonObject u : Users.table().all()) {
                    JsonObject shop = Content.shopOf(Json.str(u, "user_id"));
                    if (has.test(Json.str(u, "nickname")) && (city.isEmpty() || city.equals(Json.str(shop, "city_id")))) {
                        out.add(hit(Json.str(u, "user_id"), Json.str(u, "user_id"), Json.str(u, "shop_id"),
                                Json.str(u, "nickname"), Json.str(u, "real_name"), Uploads.url(Json.str(u, "face"))));
                    }
                }
                break;
            case 1:
                for (JsonObject i : idleOf(city, "")) {
                    if (has.test(Json.str(i, "title"))) {
                        out.add(hit(Json.str(i, "life_id"), Json.str(i, "user_id"), "", Json.str(i, "title"),
                                Content.name(Content.author(i)), Uploads.url(Json.str(i, "photo"))));
                    }
                }
                break;
            case 6:
                for (JsonObject g : Content.goods().where(g -> Json.integer(g, "status") == 1 && matches(city, Json.str(g, "city_id")))) {
                    if (has.test(Json.str(g, "title"))) {
                        out.add(hit(Json.str(g, "goods_id"), Json.str(g, "user_id"), Json.str(g, "shop_id"),
                                Json.str(g, "title"), Content.name(Content.author(g)), Content.firstPhoto(g)));
                    }
                }
                break;
            case 10:
            case 11:
                for (JsonObject s : Content.shops().where(s -> matches(city, Json.str(s, "city_id"))
                        && (type == 10 || accountType(s) == 2))) {
                    JsonObject row = shopRow(s);
                    if (has.test(Json.str(row, "shop_name"))) {
                        out.add(hit(Json.str(s, "shop_id"), Json.str(s, "user_id"), Json.str(s, "shop_id"),
                                Json.str(row, "shop_name"), Json.str(row, "real_name"), Json.str(row, "shop_logo")));
                    }
                }
                break;
            default:
                String module = type == 2 ? "dynamic" : type == 3 ? "course" : type == 5 ? "news" : "source";
                for (JsonObject p : Content.posts().where(p -> Json.str(p, "module").equals(module)
                        && matches(city, Json.str(p, "city_id")))) {
                    if (has.test(Json.str(p, "title"))) {
                        JsonObject row = Content.listRow(p, "");
                        out.add(hit(Json.str(p, "id"), Json.str(p, "user_id"), "", Json.str(p, "title"),
                                Json.str(row, "nickname"), Json.str(row, "photo")));
                    }
                }
                break;
        }
        return out;
    }

    private Resp searchColumn(Req req) {
        return Resp.ok(Paging.page(search(req.integer("type", 0), req.str("keyword", ""), req.str("city_id", "")),
                req.page(), "list"));
    }

    /** searchInfo: the non-empty columns (those listed in sort, or all) with their results. */
    private Resp searchInfo(Req req) {
        List<String> wanted = new ArrayList<>();
        for (String s : req.str("sort", "").split(",")) {
            if (!s.trim().isEmpty()) {
                wanted.add(s.trim());
            }
        }
        JsonArray groups = new JsonArray();
        for (int type : COLUMNS) {
            if (!wanted.isEmpty() && !wanted.contains(String.valueOf(type))) {
                continue;
            }
            List<JsonObject> hits = search(type, req.str("keyword", ""), req.str("city_id", ""));
            if (!hits.isEmpty()) {
                groups.add(Json.obj("type", type, "name", columnName(type), "result", Json.arr(hits)));
            }
        }
        return Resp.ok(Json.obj("list", groups));
    }
}
