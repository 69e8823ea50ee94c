/*
 * Part of the replacement of the app's backend server (see Backend): cart, orders, online and
 * direct payment, payment proofs, order reviews, the seller's goods list and own goods categories.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Tables (see TABLES.md): carts(cart_id), orders(order_id) with their goods lines in orderGoods,
 * goods_comments(id), shop_cates(cate_id); goods and shops are the content tables. Order status:
 * 0 to pay, 1 to ship, 2 shipped, 3 delivering, 4 finished; a cancelled order is removed. The
 * payment gateways are not here: payOrder only builds the request the payment app is handed and
 * never marks an order paid; the seller's confirmation of a payment proof does.
 */
public final class CommerceRoutes implements Routes {

    /** Money per point: 100 points are worth 1 yuan. */
    static final String POINT_VALUE = "0.01";

    @Override
    public void register(Router r) {
        r.add("/index.php/home/Content/shoppingCartDisplay", this::cartList);
        r.add("/index.php/home/Content/buyBuyBUy", this::addCart);
        r.add("/index.php/home/Content/shoppingCartDelThird", this::delCart);
        r.add("/index.php//home/Content/previewInfo", this::preview);
        r.add("/index.php/home/shop/generateOrder", this::createOrder);
        r.add("/api.php/index/getIcm", req -> Resp.ok(Json.obj("percent", POINT_VALUE)));
        r.add("/index.php/home/shop/payOrder", this::payOrder);
        r.add("/index.php/home/order/getUserOrderList", this::buyerOrders);
        r.add("/index.php//home/order/getOrderList", this::shopOrders);
        r.add("/index.php//home/order/detail", this::orderDetail);
        r.add("/index.php//home/order/cancel", this::cancelOrder);
        r.add("/index.php/home/order/sureSend", this::confirmReceipt);
        r.add("/index.php//home/order/send", this::ship);
        r.add("/index.php//home/order/comment", this::comment);
        r.add("/index.php//home/shop/getOrderPayCode", this::payCode);
        r.add("index.php/home/shop/savePayPhoto", this::savePayPhoto);
        r.add("/index.php/home/shop/showPayPhoto", this::showPayPhoto);
        r.add("/index.php/home/shop/confirmPay", this::confirmPay);
        r.add("/index.php//home/Content/displayOfMyMerchandise", this::myGoods);
        r.add("/index.php//home/ReleaseGoods/delGoods", this::delGoods);
        r.add("/index.php//home/snatch/snatchClose", this::closeSnatch);
        r.add("/index.php/home/Content/classificationDisplay", req -> Resp.ok(Json.arr(cateRows(req, false))));
        r.add("/index.php/home/shop/getShopGoodsType", req -> Resp.ok(Json.arr(cateRows(req, true))));
        r.add("/index.php/home/Content/addClassification", this::addCate);
        r.add("/index.php/home/Content/editClassification", this::editCate);
        r.add("/index.php/home/Content/delClassification", this::delCate);
        r.add("/index.php/home/shop/copyAllGoods", this::copyAllGoods);
    }

    static Store.Table carts() {
        return Store.table("carts", "cart_id");
    }

    static Store.Table orders() {
        return Store.table("orders", "order_id");
    }

    static Store.Table comments() {
        return Store.table("goods_comments", "id");
    }

    static Store.Table cates() {
        return Store.table("shop_cates", "cate_id");
    }

    static Store.Table addresses() {
        return Store.table("addresses", "addr_id");
    }

    /** The acting user's id (token, else user_id); code -2 when the call names nobody known. */
    private static String userId(Req req) {
        JsonObject user = req.actingUser();
        if (user == null) {
            throw new ApiError(-2, "请先登录");
        }
        return Json.str(user, "user_id");
    }

    private static String shopId(Req req) {
        String shopId = req.str("shop_id", "");
        if (Content.shops().get(shopId) == null) {
            throw ApiError.fail("店铺不存在");
        }
        return shopId;
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(Json.str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String time(long seconds) {
        return seconds <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
    }

    /** The JSON list a Base64 parameter holds; a failure when it is missing or not a list. */
    private static JsonArray base64List(Req req, String name) {
        try {
            JsonElement e = Json.parse(req.base64(name));
            if (e.isJsonArray() && e.getAsJsonArray().size() > 0) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
            // reported below
        }
        throw ApiError.fail("请选择商品");
    }

    // ---- cart

    private Resp cartList(Req req) {
        String userId = userId(req);
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        int totalNum = 0;
        double totalMoney = 0;
        for (JsonObject cart : carts().where("user_id", userId)) {
            JsonObject goods = Content.goods().get(Json.str(cart, "goods_id"));
            if (goods == null) {
                continue;
            }
            String shopId = Json.str(goods, "shop_id");
            JsonObject group = shopGroup(shops, shopId);
            int count = Json.integer(cart, "num");
            group.getAsJsonArray("goods_info").add(Json.obj("cart_id", cart.get("cart_id"), "goods_id",
                    Json.str(goods, "goods_id"), "title", Json.str(goods, "title"), "photo", Content.firstPhoto(goods),
                    "price", Json.str(goods, "mall_price"), "num", count, "stock", Json.integer(goods, "num")));
            totalNum += count;
            totalMoney += count * num(goods, "mall_price");
        }
        return Resp.ok(Json.obj("total_num", totalNum, "total_money", totalMoney, "data", Json.arr(shops.values())));
    }

    /** num > 0 sets the count of the goods in the cart; no num (or 0) adds one. */
    private Resp addCart(Req req) {
        String userId = userId(req);
        JsonObject goods = Content.goods().get(req.str("goods_id"));
        if (goods == null || Json.integer(goods, "status") == 0) {
            throw ApiError.fail("商品不存在或已下架");
        }
        JsonObject cart = null;
        for (JsonObject row : carts().where("user_id", userId)) {
            if (Json.str(row, "goods_id").equals(Json.str(goods, "goods_id"))) {
                cart = row;
            }
        }
        int count = req.integer("num", 0) > 0 ? req.integer("num", 0) : (cart == null ? 0 : Json.integer(cart, "num")) + 1;
        if (count > Json.integer(goods, "num")) {
            throw ApiError.fail("库存不足");
        }
        if (cart == null) {
            cart = carts().insert(Json.obj("user_id", userId, "goods_id", Json.str(goods, "goods_id"), "num", count,
                    "create_time", Content.now()));
            return Resp.ok(Json.obj("cart_id", cart.get("cart_id")), "加入购物车成功");
        }
        cart.addProperty("num", count);
        return Resp.ok(Json.obj("cart_id", cart.get("cart_id")), "修改成功");
    }

    private Resp delCart(Req req) {
        String userId = userId(req);
        int removed = 0;
        for (String id : req.str("id", "").split(",")) {
            JsonObject cart = carts().get(id);
            if (cart != null && Json.str(cart, "user_id").equals(userId)) {
                carts().remove(id);
                removed++;
            }
        }
        if (removed == 0) {
            throw ApiError.fail("请选择要删除的商品");
        }
        return Resp.ok(Json.obj("count", removed), "删除成功");
    }

    // ---- orders

    /** goods_info: Base64 of [{cart_id, goods_id, num, price}]; grouped by shop with the goods' current data. */
    private Resp preview(Req req) {
        userId(req);
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        int totalNum = 0;
        double totalMoney = 0;
        for (JsonElement e : base64List(req, "goods_info")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = Content.goods().get(Json.str(item, "goods_id"));
            if (goods == null || Json.integer(goods, "status") == 0) {
                throw ApiError.fail("商品不存在或已下架");
            }
            String shopId = Json.str(goods, "shop_id");
            JsonObject group = shopGroup(shops, shopId);
            int count = Math.max(1, Json.integer(item, "num"));
            group.getAsJsonArray("goods_info").add(Json.obj("goods_id", Json.str(goods, "goods_id"), "title",
                    Json.str(goods, "title"), "photo", Content.firstPhoto(goods), "num", count,
                    "cart_id", Json.integer(item, "cart_id"), "stock", Json.integer(goods, "num"),
                    "use_integral", Json.str(goods, "use_integral"), "integral", 0, "icc", POINT_VALUE,
                    "price", Json.str(goods, "mall_price"), "coin", 0));
            totalNum += count;
            totalMoney += count * num(goods, "mall_price");
        }
        return Resp.ok(Json.obj("total_num", totalNum, "total_money", totalMoney, "data", Json.arr(shops.values())));
    }

    /**
     * goods_info: Base64 of the previewed shops [{shop_id, goods_info:[{goods_id, num, integral, cart_id}]}]. One
     * order per shop, all under one pid; stock, points and the ordered cart rows are taken.
     */
    private Resp createOrder(Req req) {
        String userId = userId(req);
        JsonObject user = Users.table().get(userId);
        JsonObject address = addresses().get(req.str("addr_id"));
        if (address == null || !Json.str(address, "user_id").equals(userId)) {
            throw ApiError.fail("请选择收货地址");
        }
        JsonArray shops = base64List(req, "goods_info");
        int points = 0;
        for (JsonElement s : shops) {
            for (JsonElement g : items(s)) {
                JsonObject line = g.getAsJsonObject();
                JsonObject goods = Content.goods().get(Json.str(line, "goods_id"));
                int count = Json.integer(line, "num");
                if (goods == null || Json.integer(goods, "status") == 0) {
                    throw ApiError.fail("商品不存在或已下架");
                }
                if (count < 1 || count > Json.integer(goods, "num")) {
                    throw ApiError.fail(Json.str(goods, "title") + " 库存不足");
                }
                int integral = Json.integer(line, "integral");
                if (integral < 0 || integral > Json.integer(goods, "use_integral") * count) {
                    throw ApiError.fail("超过可使用积分");
                }
                points += integral;
            }
        }
        if (points > Json.integer(user, "integral")) {
            throw ApiError.fail("积分不足");
        }
        String pid = Long.toString(System.currentTimeMillis()) + userId;
        List<String> ids = new ArrayList<>();
        for (JsonElement s : shops) {
            JsonObject shop = Content.shops().get(Json.str(s.getAsJsonObject(), "shop_id"));
            JsonArray lines = new JsonArray();
            int number = 0;
            double total = 0;
            double coins = 0;
            for (JsonElement g : items(s)) {
                JsonObject line = g.getAsJsonObject();
                JsonObject goods = Content.goods().get(Json.str(line, "goods_id"));
                int count = Json.integer(line, "num");
                int integral = Json.integer(line, "integral");
                double coin = integral * Double.parseDouble(POINT_VALUE);
                goods.addProperty("num", Json.integer(goods, "num") - count);
                goods.addProperty("sold_num", Json.integer(goods, "sold_num") + count);
                carts().removeWhere(c -> Json.str(c, "user_id").equals(userId)
                        && Json.str(c, "cart_id").equals(Json.str(line, "cart_id")));
                lines.add(Json.obj("goods_id", Json.str(goods, "goods_id"), "name", Json.str(goods, "title"),
                        "price", Json.str(goods, "mall_price"), "num", count, "integral", String.valueOf(integral),
                        "coin", money(coin), "photo", Content.firstPhoto(goods), "shop_id", Json.str(goods, "shop_id"),
                        "total_price", money(count * num(goods, "mall_price"))));
                number += count;
                total += count * num(goods, "mall_price");
                coins += coin;
            }
            JsonObject order = orders().insert(Json.obj("pid", pid, "user_id", userId,
                    "shop_id", Json.str(shop, "shop_id"), "shop_name", Json.str(shop, "shop_name"),
                    "account_type", Json.str(shop, "account_type"), "status", 0, "number", number,
                    "total_price", money(total), "need_pay", money(Math.max(0, total - coins)), "pay_photo", 0,
                    "pay_photos", new JsonArray(), "is_dianping", 0, "orderAddr", orderAddress(address),
                    "orderGoods", lines, "logistics", null, "create_time", Content.now(), "sure_send_time", 0));
            String id = Json.str(order, "order_id");
            order.addProperty("no", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + id);
            for (JsonElement line : lines) {
                line.getAsJsonObject().addProperty("order_id", id);
                line.getAsJsonObject().addProperty("id", id + "-" + line.getAsJsonObject().get("goods_id").getAsString());
            }
            ids.add(id);
        }
        user.addProperty("integral", Json.integer(user, "integral") - points);
        return Resp.ok(Json.obj("order_id", String.join(",", ids), "pid", pid), "下单成功");
    }

    private static JsonArray items(JsonElement shop) {
        JsonElement list = shop.getAsJsonObject().get("goods_info");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ApiError.fail("请选择商品");
        }
        return list.getAsJsonArray();
    }

    private static JsonObject orderAddress(JsonObject a) {
        String place = Places.name("province", Json.str(a, "province_id")) + Places.name("city", Json.str(a, "city_id"))
                + Places.name("area", Json.str(a, "area_id"));
        return Json.obj("id", Json.str(a, "addr_id"), "name", Json.str(a, "name"), "mobile", Json.str(a, "mobile"),
                "address", place + Json.str(a, "addr"), "user_id", Json.str(a, "user_id"));
    }

    /** An order as HistoryOrderBean.DataBean reads it. */
    private static JsonObject view(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.remove("pay_photos");
        out.addProperty("create_time", time(Json.integer(order, "create_time")));
        out.addProperty("sure_send_time", time(Json.integer(order, "sure_send_time")));
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject page(List<JsonObject> rows, int page) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject row : newestFirst(rows)) {
            views.add(view(row));
        }
        return Paging.page(views, page, "data");
    }

    private Resp buyerOrders(Req req) {
        String userId = userId(req);
        int status = req.integer("order_status", -1);
        // the "paid" tab (1) holds every paid order not finished yet: to ship, shipped, delivering
        return Resp.ok(page(orders().where(o -> Json.str(o, "user_id").equals(userId) && (status < 0
                || Json.integer(o, "status") == status || status == 1 && Json.integer(o, "status") < 4
                && Json.integer(o, "status") > 0)), req.page()));
    }

    /**
     * is_to_pay=1: orders the buyer pays to the shop directly (personal shops), unpaid ones included
     * up to order_status; else orders of order_status (all when absent). keyword: order number, goods
     * name or buyer name/phone; start_time/end_time: unix seconds of the order time.
     */
    private Resp shopOrders(Req req) {
        String shopId = shopId(req);
        int status = req.integer("order_status", -1);
        boolean direct = req.integer("is_to_pay", 0) == 1;
        String keyword = req.str("keyword", "");
        long from = req.integer("start_time", 0);
        long to = req.integer("end_time", 0);
        return Resp.ok(page(orders().where(o -> {
            int s = Json.integer(o, "status");
            long t = Json.integer(o, "create_time");
            if (!Json.str(o, "shop_id").equals(shopId) || (from > 0 && t < from) || (to > 0 && t > to)) {
                return false;
            }
            if (direct && !(Json.integer(o, "account_type") <= 1 && (status < 0 || s <= status))) {
                return false;
            }
            if (!direct && status >= 0 && s != status) {
                return false;
            }
            return keyword.isEmpty() || Json.str(o, "no").contains(keyword) || o.get("orderGoods").toString().contains(keyword)
                    || o.get("orderAddr").toString().contains(keyword);
        }), req.page()));
    }

    /** The order of the buyer (user_id) or of the seller (shop_id); a failure for anyone else. */
    private static JsonObject order(Req req) {
        JsonObject order = orders().get(req.str("order_id"));
        JsonObject user = req.actingUser();
        boolean seller = req.has("shop_id") && order != null && Json.str(order, "shop_id").equals(req.str("shop_id"));
        boolean buyer = order != null && user != null && Json.str(order, "user_id").equals(Json.str(user, "user_id"));
        if (!seller && !buyer) {
            throw ApiError.fail("订单不存在");
        }
        return order;
    }

    private Resp orderDetail(Req req) {
        return Resp.ok(view(order(req)));
    }

    /** Only an unpaid order of the buyer; stock and points go back. */
    private Resp cancelOrder(Req req) {
        String userId = userId(req);
        JsonObject order = ownOrder(req, "user_id", userId);
        if (Json.integer(order, "status") != 0) {
            throw ApiError.fail("订单已付款，不能取消");
        }
        int points = 0;
        for (JsonElement e : order.getAsJsonArray("orderGoods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = Content.goods().get(Json.str(line, "goods_id"));
            if (goods != null) {
                goods.addProperty("num", Json.integer(goods, "num") + Json.integer(line, "num"));
                goods.addProperty("sold_num", Math.max(0, Json.integer(goods, "sold_num") - Json.integer(line, "num")));
            }
            points += Json.integer(line, "integral");
        }
        JsonObject user = Users.table().get(userId);
        user.addProperty("integral", Json.integer(user, "integral") + points);
        orders().remove(req.str("order_id"));
        return Resp.ok(Json.obj("order_id", req.str("order_id")), "取消成功");
    }

    /** The buyer confirms receipt of a shipped order. */
    private Resp confirmReceipt(Req req) {
        String userId = userId(req);
        JsonObject order = ownOrder(req, "user_id", userId);
        int status = Json.integer(order, "status");
        if (status != 2 && status != 3) {
            throw ApiError.fail("订单未发货");
        }
        order.addProperty("status", 4);
        return Resp.ok(Json.obj("order_id", req.str("order_id")), "确认收货成功");
    }

    /** The order of the request whose ownerKey (user_id of the buyer, shop_id of the seller) is owner. */
    private static JsonObject ownOrder(Req req, String ownerKey, String owner) {
        JsonObject order = orders().get(req.str("order_id"));
        if (order == null || !Json.str(order, ownerKey).equals(owner)) {
            throw ApiError.fail("订单不存在");
        }
        return order;
    }

    /** The group of shops (by shop id) that holds the goods lines of one shop, made on first use. */
    private static JsonObject shopGroup(Map<String, JsonObject> shops, String shopId) {
        return shops.computeIfAbsent(shopId, id -> {
            JsonObject shop = Content.shops().get(id);
            return Json.obj("shop_id", id, "shop_name", Json.str(shop, "shop_name"),
                    "account_type", Json.integer(shop, "account_type"), "goods_info", new JsonArray());
        });
    }

    /** The seller ships a paid order with the courier's name and tracking number. */
    private Resp ship(Req req) {
        String shopId = shopId(req);
        JsonObject order = ownOrder(req, "shop_id", shopId);
        if (!req.has("name") || !req.has("no")) {
            throw ApiError.fail("请填写物流公司和物流单号");
        }
        if (Json.integer(order, "status") != 1) {
            throw ApiError.fail(Json.integer(order, "status") == 0 ? "订单未付款" : "订单已发货");
        }
        long now = Content.now();
        order.add("logistics", Json.obj("id", req.str("order_id"), "oid", req.str("order_id"), "name", req.str("name"),
                "no", req.str("no"), "create_time", time(now)));
        order.addProperty("sure_send_time", now);
        order.addProperty("status", 2);
        return Resp.ok(Json.obj("order_id", req.str("order_id")), "发货成功");
    }

    /** A review of a finished order: one goods comment per goods line. */
    private Resp comment(Req req) {
        String userId = userId(req);
        JsonObject order = ownOrder(req, "user_id", userId);
        if (Json.integer(order, "status") != 4) {
            throw ApiError.fail("订单未完成，不能评价");
        }
        if (Json.integer(order, "is_dianping") == 1) {
            throw ApiError.fail("该订单已评价");
        }
        if (!req.has("content")) {
            throw ApiError.fail("请填写评价内容");
        }
        int level = Math.max(1, Math.min(5, req.integer("level", 5)));
        JsonArray images = new JsonArray();
        for (String key : req.str("images", "").split(",")) {
            if (!key.trim().isEmpty()) {
                images.add(key.trim());
            }
        }
        for (JsonElement e : order.getAsJsonArray("orderGoods")) {
            comments().insert(Json.obj("goods_id", Json.str(e.getAsJsonObject(), "goods_id"), "order_id",
                    req.str("order_id"), "shop_id", Json.str(order, "shop_id"), "user_id", userId, "uname",
                    req.str("uname", ""), "uface", req.str("uface", ""), "content", req.str("content"), "level", level,
                    "img", images.deepCopy(), "create_time", Content.now()));
        }
        order.addProperty("is_dianping", 1);
        return Resp.ok(Json.obj("order_id", req.str("order_id")), "评价成功");
    }

    // ---- payment

    /** The request handed to the payment app for the unpaid orders of pid (or order_id). */
    private Resp payOrder(Req req) {
        String userId = userId(req);
        List<JsonObject> due = orders().where(o -> Json.str(o, "user_id").equals(userId)
                && Json.integer(o, "status") == 0 && (req.has("pid") ? Json.str(o, "pid").equals(req.str("pid"))
                : Json.str(o, "order_id").equals(req.str("order_id"))));
        if (due.isEmpty()) {
            throw ApiError.fail("订单不存在或已支付");
        }
        double amount = 0;
        for (JsonObject o : due) {
            amount += num(o, "need_pay");
        }
        String tradeNo = req.has("pid") ? req.str("pid") : req.str("order_id");
        String nonce = Users.randomText(16);
        long now = Content.now();
        if ("alipay".equals(req.str("pay_way"))) {
            // The Alipay order string has app_id fixed to "local" and sign set to a random nonce.
            // The real gateway expects the merchant's registered app id and an RSA signature over
            // the parameters. No request is sent to the gateway here.
            String order = "app_id=local&method=alipay.trade.app.pay&timestamp=" + now + "&biz_content="
                    + Json.obj("out_trade_no", tradeNo, "total_amount", money(amount), "subject", "订单" + tradeNo)
                    + "&sign=" + nonce;
            return Resp.ok(Json.obj("pay_way", "alipay", "trade_type", req.str("trade_type", "APP"), "data", order));
        }
        if (!"wechat".equals(req.str("pay_way"))) {
            throw ApiError.fail("不支持的支付方式");
        }
        // For WeChat Pay, appid and partnerid are fixed to "local". The prepayid is built from the
        // trade number rather than returned by the gateway's unified order call. The sign is the
        // hex of a Java hashCode, not a signature made with the merchant key.
        JsonObject dto = Json.obj("appid", "local", "partnerid", "local", "prepayid", "prepay" + tradeNo,
                "noncestr", nonce, "timestamp", String.valueOf(now), "package", "Sign=WXPay",
                "sign", Integer.toHexString((tradeNo + nonce + money(amount)).hashCode()));
        return Resp.ok(Json.obj("pay_way", "wechat", "trade_type", req.str("trade_type", "APP"), "data", dto));
    }

    /** The shop's collection QR codes (shops row: wechat_img, alipay_img, third_img) and phone. */
    private Resp payCode(Req req) {
        JsonObject shop = Content.shops().get(shopId(req));
        JsonObject owner = Users.table().get(Json.str(shop, "user_id"));
        return Resp.ok(Json.obj("shop_id", Json.str(shop, "shop_id"), "shop_name", Json.str(shop, "shop_name"),
                "mobile", owner != null ? Json.str(owner, "mobile") : Json.str(shop, "mobile"),
                "account_type", Json.str(shop, "account_type"), "wechat_img", Uploads.url(Json.str(shop, "wechat_img")),
                "alipay_img", Uploads.url(Json.str(shop, "alipay_img")), "third_img", Uploads.url(Json.str(shop, "third_img"))));
    }

    private static JsonObject unpaid(Req req) {
        JsonObject order = orders().get(req.str("order_id"));
        if (order == null) {
            throw ApiError.fail("订单不存在");
        }
        return order;
    }

    /** pay_photo: JSON array text of uploaded keys, added to the order's proofs. */
    private Resp savePayPhoto(Req req) {
        JsonObject order = unpaid(req);
        if (Json.integer(order, "status") != 0) {
            throw ApiError.fail("订单已付款");
        }
        JsonArray keys;
        try {
            keys = Json.parse(req.str("pay_photo", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            keys = new JsonArray();
        }
        if (keys.size() == 0) {
            throw ApiError.fail("请选择付款凭证");
        }
        order.getAsJsonArray("pay_photos").addAll(keys);
        order.addProperty("pay_photo", order.getAsJsonArray("pay_photos").size());
        return Resp.ok(Json.obj("count", order.getAsJsonArray("pay_photos").size()), "上传成功");
    }

    private Resp showPayPhoto(Req req) {
        List<String> urls = new ArrayList<>();
        for (JsonElement key : unpaid(req).getAsJsonArray("pay_photos")) {
            urls.add(Uploads.url(key.getAsString()));
        }
        return Resp.ok(Json.arr(urls));
    }

    /** The seller confirms the money of a proven direct payment arrived: the order is paid. */
    private Resp confirmPay(Req req) {
        JsonObject order = unpaid(req);
        if (Json.integer(order, "status") != 0) {
            throw ApiError.fail("订单已确认收款");
        }
        if (Json.integer(order, "pay_photo") == 0) {
            throw ApiError.fail("买家尚未上传付款凭证");
        }
        order.addProperty("status", 1);
        order.addProperty("pay_time", Content.now());
        return Resp.ok(Json.obj("order_id", req.str("order_id")), "确认收款成功");
    }

    // ---- the seller's goods and categories

    private Resp myGoods(Req req) {
        String shopId = shopId(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : newestFirst(Content.goods().where("shop_id", shopId))) {
            JsonObject row = Json.pick(g, "goods_id", "title", "mall_price", "views", "sold_num", "num", "shop_id",
                    "is_snatch", "snatch_price", "snatch_begin_time", "snatch_end_time");
            row.addProperty("photo", Content.firstPhoto(g));
            row.addProperty("create_time", time(Json.integer(g, "create_time")));
            row.addProperty("is_snatch", Json.integer(g, "is_snatch"));
            rows.add(row);
        }
        return Resp.ok(Paging.page(rows, req.page(), "list"));
    }

    private static JsonObject ownGoods(Req req) {
        JsonObject goods = Content.goods().get(req.str("goods_id"));
        if (goods == null || !Json.str(goods, "shop_id").equals(req.str("shop_id", ""))) {
            throw ApiError.fail("商品不存在");
        }
        return goods;
    }

    private Resp delGoods(Req req) {
        JsonObject goods = ownGoods(req);
        Content.goods().remove(goods.get("goods_id"));
        carts().removeWhere(c -> Json.str(c, "goods_id").equals(Json.str(goods, "goods_id")));
        return Resp.ok(Json.obj("goods_id", Json.str(goods, "goods_id")), "删除成功");
    }

    private Resp closeSnatch(Req req) {
        JsonObject goods = ownGoods(req);
        if (Json.integer(goods, "is_snatch") == 0) {
            throw ApiError.fail("该商品不是抢购商品");
        }
        goods.addProperty("is_snatch", 0);
        return Resp.ok(Json.obj("goods_id", Json.str(goods, "goods_id")), "已取消抢购");
    }

    /** The shop's own categories by orderby; withCount: ShopCateBean rows with cate_num, else GoodsCateBean rows. */
    private static List<JsonObject> cateRows(Req req, boolean withCount) {
        String shopId = shopId(req);
        List<JsonObject> rows = cates().where("shop_id", shopId);
        rows.sort(Comparator.comparingInt(c -> Json.integer(c, "orderby")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            JsonObject row = Json.pick(c, "cate_id", "cate_name", "orderby");
            if (withCount) {
                row.addProperty("shop_id", shopId);
                row.addProperty("cate_num", String.valueOf(Content.goods().where(g -> Json.str(g, "shop_id").equals(shopId)
                        && Json.str(g, "shopcate_id").equals(Json.str(c, "cate_id"))).size()));
            }
            out.add(row);
        }
        if (withCount) {
            // the space's category bar ends with the goods of no own category ("其他")
            int other = Content.goods().where(g -> Json.str(g, "shop_id").equals(shopId)
                    && cates().get(Json.str(g, "shopcate_id")) == null).size();
            out.add(Json.obj("shop_id", shopId, "cate_id", "0", "cate_name", "其他", "cate_num", String.valueOf(other)));
        }
        return out;
    }

    private static String cateName(Req req, String shopId, String exceptId) {
        String name = req.str("cate_name", "").trim();
        if (name.isEmpty()) {
            throw ApiError.fail("请输入分类名称");
        }
        if (name.length() > 4) {
            throw ApiError.fail("分类名称不能超过4个字");
        }
        for (JsonObject c : cates().where("shop_id", shopId)) {
            if (Json.str(c, "cate_name").equals(name) && !Json.str(c, "cate_id").equals(exceptId)) {
                throw ApiError.fail("分类已存在");
            }
        }
        return name;
    }

    private static JsonObject ownCate(Req req, String shopId) {
        JsonObject cate = cates().get(req.str("cate_id"));
        if (cate == null || !Json.str(cate, "shop_id").equals(shopId)) {
            throw ApiError.fail("分类不存在");
        }
        return cate;
    }

    private Resp addCate(Req req) {
        String shopId = shopId(req);
        JsonObject cate = cates().insert(Json.obj("shop_id", shopId, "cate_name", cateName(req, shopId, ""),
                "orderby", req.integer("orderby", 0)));
        return Resp.ok(Json.obj("cate_id", cate.get("cate_id")), "添加成功");
    }

    private Resp editCate(Req req) {
        String shopId = shopId(req);
        JsonObject cate = ownCate(req, shopId);
        cate.addProperty("cate_name", cateName(req, shopId, req.str("cate_id")));
        cate.addProperty("orderby", req.integer("orderby", 0));
        return Resp.ok(Json.obj("cate_id", cate.get("cate_id")), "修改成功");
    }

    /** The category's goods stay, without a category. */
    private Resp delCate(Req req) {
        String shopId = shopId(req);
        JsonObject cate = ownCate(req, shopId);
        for (JsonObject g : Content.goods().where("shopcate_id", Json.str(cate, "cate_id"))) {
            if (Json.str(g, "shop_id").equals(shopId)) {
                g.addProperty("shopcate_id", "0");
            }
        }
        cates().remove(cate.get("cate_id"));
        return Resp.ok(Json.obj("cate_id", cate.get("cate_id")), "删除成功");
    }

    /** Copies all goods on shelf of the shop shop_id into the shop of the user user_id (or of the token). */
    private Resp copyAllGoods(Req req) {
        JsonObject me = req.actingUser();
        JsonObject mine = me == null ? null : Content.shopOf(Json.str(me, "user_id"));
        if (mine == null) {
            throw ApiError.fail("请先开通店铺");
        }
        String from = shopId(req);
        if (from.equals(Json.str(mine, "shop_id"))) {
            throw ApiError.fail("不能复制自己店铺的商品");
        }
        int copied = 0;
        for (JsonObject g : Content.goods().where("shop_id", from)) {
            if (Json.integer(g, "status") == 1) {
                JsonObject copy = g.deepCopy();
                for (String key : new String[]{"goods_id", "shop_id", "user_id", "sold_num", "views", "shopcate_id"}) {
                    copy.remove(key);
                }
                copy.addProperty("from_goods_id", Json.str(g, "goods_id"));
                copy.addProperty("from_shop_id", from);
                copy.addProperty("from_account_type", Json.str(g, "account_type"));
                Content.insertGoods(mine, copy);
                copied++;
            }
        }
        if (copied == 0) {
            throw ApiError.fail("没有可复制的商品");
        }
        return Resp.ok(Json.obj("count", copied), "复制成功");
    }
}
