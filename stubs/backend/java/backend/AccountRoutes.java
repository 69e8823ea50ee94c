/*
 * Part of the replacement of the app's backend server (see Backend): certification prices and
 * fees, the paid packages (VIP, storage space) and their payment orders. Prices come from the
 * seed account.json; payment orders stay unpaid (no payment service here).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AccountRoutes implements Routes {

    /** The order types of userOrder/createOrder: 1 VIP, 2 storage space, 3 certification fee. */
    static final int ORDER_VIP = 1;
    static final int ORDER_SPACE = 2;
    static final int ORDER_AUTH = 3;

    @Override
    public void register(Router r) {
        r.add("/api.php/normal/authMoney2", req -> Resp.ok(areaPrices(area(req))));
        r.add("/api.php/location/getAreaPrice", this::areaPriceList);
        r.add("/api.php/normal/authMoney", this::authMoney);
        r.add("/api.php/userOrder/createOrder", this::createOrder);
        r.add("/api.php/userOrder/pay", this::payOrder);
        r.add("/api.php/vip/showPrice", this::vipInfo);
        r.add("/index.php//home/shop/getShopLogo", req -> {
            JsonObject shop = shop(req);
            String logo = Uploads.url(Json.str(shop, "shop_logo"));
            return Resp.ok(Json.obj("shop_id", Json.str(shop, "shop_id"), "logo", logo, "photo", logo));
        });
        r.add("/index.php/home/shop/setShopLogo", req -> editShop(req, "shop_logo", "photo"));
        r.add("/index.php//home/shop/getShopIndustry", req -> Resp.ok(cates("industry")));
        r.add("/index.php/home/shop/shopEditIndustryInfo", this::industryInfo);
        r.add("/index.php//home/shop/shopEditIndustry", req -> {
            if (cateName("industry", req.str("industry_id", "")).isEmpty()) {
                throw ApiError.fail("请选择要保存的内容");
            }
            return editShop(req, "cate_hangye", "industry_id", "part_time_job", "part_time_job", "is_job", "is_job");
        });
        r.add("/index.php/home/shop/getIdentity", req -> {
            JsonObject shop = shop(req);
            String id = Json.str(shop, "cate_id");
            return Resp.ok(Json.obj("cate_id", id.isEmpty() ? 0 : Integer.parseInt(id), "cate_name", cateName("shop", id)));
        });
        r.add("/index.php//home/shop/setIdentity", req -> {
            if (cateName("shop", req.str("cate_id", "")).isEmpty()) {
                throw ApiError.fail("请选择身份");
            }
            return editShop(req, "cate_id", "cate_id");
        });
        r.add("/index.php/home/shop/getPayCode", req -> {
            JsonObject shop = shop(req);
            return Resp.ok(Json.obj("wechat_img", Uploads.url(Json.str(shop, "wechat_img")),
                    "alipay_img", Uploads.url(Json.str(shop, "alipay_img")), "third_img", Uploads.url(Json.str(shop, "third_img"))));
        });
        r.add("/index.php//home/shop/setPayCode", req -> editShop(req, "wechat_img", "wechat_img",
                "alipay_img", "alipay_img", "third_img", "third_img"));
    }

    /** Payment orders {order_id, no, user_id, type, price, day, status (0 unpaid, 1 paid), create_time}. */
    public static Store.Table userOrders() {
        return Store.table("user_orders", "order_id");
    }

    private static JsonObject seed() {
        return Seed.json("account").getAsJsonObject();
    }

    private static JsonObject area(Req req) {
        JsonObject area = Places.get("area", req.str("area_id", ""));
        if (area == null) {
            throw ApiError.fail("请选择地区");
        }
        return area;
    }

    /** The certification prices of an area: the default tier prices times its city's factor. */
    static JsonObject areaPrices(JsonObject area) {
        JsonObject prices = seed().getAsJsonObject("auth_prices");
        JsonObject factors = prices.getAsJsonObject("city_factor");
        String cityId = Json.str(area, "parent_id");
        double factor = factors.has(cityId) ? factors.get(cityId).getAsDouble() : 1;
        JsonObject out = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : prices.getAsJsonObject("default").entrySet()) {
            out.addProperty(e.getKey(), (int) Math.round(e.getValue().getAsInt() * factor));
        }
        return out;
    }

    /** The price key of a certification type (1..4) and level (5 simple, 6 masonry, 7 crown). */
    static String priceKey(int type, int level) {
        switch (type) {
            case 1: return level == 5 ? "simple_price" : "personal_price";
            case 2: return "shop_price";
            case 3: return "agent_price";
            case 4: return level == 6 ? "masonry_price" : level == 7 ? "crown_price" : "enterprise_price";
            default: return "member_price";
        }
    }

    private Resp areaPriceList(Req req) {
        JsonObject area = area(req);
        JsonObject row = Json.obj("id", Json.str(area, "id"), "name", Json.str(area, "name"));
        for (java.util.Map.Entry<String, JsonElement> e : areaPrices(area).entrySet()) {
            row.addProperty(e.getKey(), e.getValue().getAsString());
        }
        JsonArray list = new JsonArray();
        list.add(row);
        return Resp.ok(list);
    }

    /** The fee of the user's pending certification application, or the default personal fee. */
    private Resp authMoney(Req req) {
        JsonObject user = req.user();
        JsonObject application = user == null ? null : pendingApplication(user);
        int price = application == null
                ? seed().getAsJsonObject("auth_prices").getAsJsonObject("default").get("personal_price").getAsInt()
                : applicationPrice(application);
        return Resp.ok(Json.obj("price", String.valueOf(price), "original_price", String.valueOf(price * 2)));
    }

    private static JsonObject pendingApplication(JsonObject user) {
        JsonObject found = null;
        for (JsonObject row : Store.table("auth_applications", "auth_id").where("user_id", user.get("user_id"))) {
            if (Json.integer(row, "status") == 0) {
                found = row;
            }
        }
        return found;
    }

    private static int applicationPrice(JsonObject application) {
        JsonObject area = Places.get("area", Json.str(application, "area_id"));
        JsonObject prices = area == null ? seed().getAsJsonObject("auth_prices").getAsJsonObject("default") : areaPrices(area);
        return Json.integer(prices, priceKey(Json.integer(application, "type"), Json.integer(application, "level_type")));
    }

    /** The package of a type (VIP or space) whose day count is day, or null. */
    private static JsonObject findPackage(int type, int day) {
        JsonObject group = seed().getAsJsonObject(type == ORDER_VIP ? "vip" : "capacity");
        for (JsonElement e : group.getAsJsonArray("list")) {
            if (Json.integer(e.getAsJsonObject(), "day") == day) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A payment order; its price is the server's own: the package's, or the pending certification
     * application's. The order stays unpaid until a payment service confirms it (none here).
     */
    private Resp createOrder(Req req) {
        JsonObject user = req.requireUser();
        int type = req.integer("type", 0);
        int day = req.integer("day", 0);
        String price;
        if (type == ORDER_VIP || type == ORDER_SPACE) {
            JsonObject pack = findPackage(type, day);
            if (pack == null) {
                throw ApiError.fail("请选择套餐");
            }
            price = Json.str(pack, "price");
        } else if (type == ORDER_AUTH) {
            JsonObject application = pendingApplication(user);
            if (application == null) {
                throw ApiError.fail("没有待支付的认证申请");
            }
            price = String.valueOf(applicationPrice(application));
        } else {
            throw ApiError.fail("订单类型错误");
        }
        JsonObject order = userOrders().insert(Json.obj("user_id", Json.str(user, "user_id"), "type", type,
                "price", price, "day", day, "status", 0, "create_time", System.currentTimeMillis() / 1000));
        String no = "UO" + Json.str(order, "order_id") + Users.randomText(6);
        order.addProperty("no", no);
        return Resp.ok(Json.obj("order_id", no, "price", price), "下单成功");
    }

    /** The payment request for an unpaid order of this user (pay_style 1 = WeChat). */
    private Resp payOrder(Req req) {
        JsonObject user = req.requireUser();
        JsonObject order = userOrders().first("no", req.str("order_id", ""));
        if (order == null || !Json.str(order, "user_id").equals(Json.str(user, "user_id"))) {
            throw ApiError.fail("订单不存在");
        }
        if (Json.integer(order, "status") != 0) {
            throw ApiError.fail("订单已支付");
        }
        String nonce = Users.randomText(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + Json.str(order, "no");
        return Resp.ok(Json.obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "local", "prepayid", prepay,
                "noncestr", nonce, "timestamp", timestamp, "package", "Sign=WXPay",
                "sign", Integer.toHexString((prepay + nonce + timestamp).hashCode())));
    }

    /**
     * The shop a shop call is about: the one of shop_id, else the space of user_id or of the
     * logged-in user (made on first need).
     */
    private static JsonObject shop(Req req) {
        JsonObject shop = req.str("shop_id", "").isEmpty() ? null : Content.shops().get(req.str("shop_id"));
        if (shop == null) {
            JsonObject user = req.user();
            String userId = req.str("user_id", user == null ? "" : Json.str(user, "user_id"));
            shop = userId.isEmpty() ? null : SpaceRoutes.shopOf(userId);
        }
        if (shop == null) {
            throw ApiError.fail("店铺不存在");
        }
        return shop;
    }

    /**
     * Sets shop fields from the params present (pairs of field, param; at least one) on a shop its
     * owner names by user_id or token, when given.
     */
    private static Resp editShop(Req req, String... fieldsAndParams) {
        JsonObject shop = shop(req);
        JsonObject user = req.user();
        String owner = req.str("user_id", user == null ? "" : Json.str(user, "user_id"));
        if (!owner.isEmpty() && !owner.equals(Json.str(shop, "user_id"))) {
            throw ApiError.fail("无权修改该店铺");
        }
        boolean any = false;
        for (int i = 1; i < fieldsAndParams.length; i += 2) {
            any |= req.has(fieldsAndParams[i]);
        }
        if (!any) {
            throw ApiError.fail("请选择要保存的内容");
        }
        for (int i = 0; i + 1 < fieldsAndParams.length; i += 2) {
            if (req.has(fieldsAndParams[i + 1])) {
                shop.addProperty(fieldsAndParams[i], req.str(fieldsAndParams[i + 1]));
            }
        }
        return Resp.ok(Json.obj(), "保存成功");
    }

    private static JsonArray categoryList(String module) {
        JsonObject all = Seed.json("browse").getAsJsonObject().getAsJsonObject("categories");
        return all.has(module) ? all.getAsJsonArray(module) : new JsonArray();
    }

    /** A category list of browse.json as CategoryBean rows {cate_id, cate_name}. */
    private static JsonArray cates(String module) {
        JsonArray out = new JsonArray();
        for (JsonElement e : categoryList(module)) {
            out.add(Json.obj("cate_id", Json.integer(e.getAsJsonObject(), "id"), "cate_name", Json.str(e.getAsJsonObject(), "name")));
        }
        return out;
    }

    private static String cateName(String module, String id) {
        for (JsonElement e : categoryList(module)) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return Json.str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private Resp industryInfo(Req req) {
        JsonObject shop = shop(req);
        String part = Json.str(shop, "part_time_job");
        String job = Json.str(shop, "is_job");
        return Resp.ok(Json.obj("industry_id", Json.str(shop, "cate_hangye"), "cate_name",
                cateName("industry", Json.str(shop, "cate_hangye")), "part_time_job", part.isEmpty() ? "0" : part,
                "is_wait_job", job.isEmpty() ? "0" : job));
    }

    /** The VIP page: the user's state and the two package lists. */
    private Resp vipInfo(Req req) {
        JsonObject user = req.requireUser();
        JsonObject seed = seed();
        String name = Json.str(user, "real_name").isEmpty() ? Json.str(user, "nickname") : Json.str(user, "real_name");
        boolean vip = Json.integer(user, "is_vip") == 1;
        JsonObject info = Json.obj("is_vip", vip ? 1 : 0, "face", Uploads.url(Json.str(user, "face")), "realname", name,
                "text", vip ? "会员有效期至 " + Json.str(user, "vip_end") : "您还不是会员");
        JsonObject service = seed.getAsJsonObject("service_info").deepCopy();
        service.addProperty("user_id", 0);
        return Resp.ok(Json.obj("user_info", info, "vip", withUrls(seed.getAsJsonObject("vip")),
                "capacity", withUrls(seed.getAsJsonObject("capacity")), "service_info", service));
    }

    private static JsonObject withUrls(JsonObject group) {
        JsonObject copy = group.deepCopy();
        for (String k : new String[]{"img_url", "permission_img_url"}) {
            copy.addProperty(k, Uploads.url(Json.str(group, k)));
        }
        return copy;
    }
}
