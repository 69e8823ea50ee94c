/*
 * Part of the replacement of the app's backend server (see Backend): the Mine tab and wallet:
 * notices, shipping addresses, points, daily sign-in, coupons, bank cards,
 * withdrawals, pay password, shop fans, shop profile edits, shop music and the app version.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Tables (TABLES.md): notices(id), addresses(addr_id), integral_logs(log_id), sign_ins(sign_id),
 * user_coupons(id), bank_cards(bank_id), drawals(drawal_id), app_versions(id, seeded from
 * mine.json). Times are unix seconds, shown as "yyyy-MM-dd HH:mm" text.
 */
public final class MineRoutes implements Routes {

    /** Points for one daily sign-in. */
    static final int SIGN_POINTS = 10;
    /** The smallest withdrawal, as the balance screen asks. */
    static final BigDecimal MIN_DRAWAL = new BigDecimal("100");

    @Override
    public void register(Router r) {
        r.add("/api.php/user/getNoticeNumber", this::noticeNumber);
        r.add("/api.php/user/getNotice", this::notices);
        r.add("/api.php/user/getNoticeDetail", this::noticeDetail);
        r.add("/api.php/user/getUserAddress", this::addressList);
        r.add("/api.php/user/modifyAddr", this::saveAddress);
        r.add("/api.php/user/modifyDefAddr", this::defaultAddress);
        r.add("/api.php/user/delAddr", this::deleteAddress);
        r.add("/api.php/user/getIntegralLogs", this::integralLogs);
        r.add("/api.php/user/dailysignin", req -> Resp.ok(signState(signUser(req), 0)));
        r.add("/api.php/user/signIn", this::signIn);
        r.add("/api.php/user/integralgoods", this::integralGoods);
        r.add("/api.php/user/getUserCoupon", this::coupons);
        r.add("/api.php/User/showDrawal", this::balance);
        r.add("/api.php/User/addDrawal", this::addDrawal);
        r.add("/api.php/User/userDrawalList", this::drawalList);
        r.add("/api.php/User/userDrawal", this::drawal);
        r.add("/api.php/User/showBankCard", this::bankList);
        r.add("/api.php/User/getBankCardInfo", req -> Resp.ok(cardInfo(req.str("bank_number", ""))));
        r.add("/api.php/User/addBankCard", this::addBank);
        r.add("/api.php/User/deleteBankCard", this::deleteBank);
        r.add("/api.php/User/payPasswordReset", this::payPassword);
        r.add("/index.php/home/shop/shopFans", this::fans);
        r.add("/index.php/home/shop/shopEditNameInfo", req -> Resp.ok(Json.obj("shop_name", Json.str(shop(req), "shop_name"))));
        r.add("/index.php/home/shop/shopEditName", this::editName);
        r.add("/index.php/home/shop/shopEditAddrInfo", this::addressInfo);
        r.add("/index.php/home/shop/shopEditAddr", this::editAddress);
        r.add("/index.php/home/shop/getLink", req -> Resp.ok(Json.obj("link", Json.str(shop(req), "link"))));
        r.add("/index.php/home/shop/setLink", this::editLink);
        r.add("/index.php/home/shop/shopEditMusicInfo", req -> Resp.ok(Json.obj("music", Json.str(shop(req), "background_music"))));
        r.add("/index.php/home/shop/shopEditMusic", this::editMusic);
        r.add("/index.php/home/shop/shopEditMusicdelete", this::deleteMusic);
        r.add("/api.php/index/getApkVersion", this::version);
    }

    // ---- tables

    public static Store.Table notices() {
        return Store.table("notices", "id");
    }

    public static Store.Table addresses() {
        return Store.table("addresses", "addr_id");
    }

    public static Store.Table integralLogs() {
        return Store.table("integral_logs", "log_id");
    }

    static Store.Table signIns() {
        return Store.table("sign_ins", "sign_id");
    }

    public static Store.Table coupons() {
        return Store.table("user_coupons", "id");
    }

    static Store.Table banks() {
        return Store.table("bank_cards", "bank_id");
    }

    static Store.Table drawals() {
        return Store.table("drawals", "drawal_id");
    }

    static Store.Table versions() {
        if (Store.existing("app_versions") == null) {
            Store.Table t = Store.table("app_versions", "id");
            for (JsonElement v : Seed.json("mine").getAsJsonObject().getAsJsonArray("app_versions")) {
                t.insert(v.getAsJsonObject().deepCopy());
            }
        }
        return Store.table("app_versions", "id");
    }

    /** Stores a notice for userId (the message centre lists it, unread until its detail is read). */
    public static JsonObject notify(String userId, String type, String title, String content) {
        return notices().insert(Json.obj("user_id", userId, "type", type, "origin", "0", "title", title,
                "content", content, "msg_type", "系统通知", "status", "1", "shop_id", "", "account_type", 0,
                "information_user_id", "", "create_time", now()));
    }

    /** Adds points (negative: takes them) to the user and logs them with intro. */
    public static void addIntegral(JsonObject user, int points, String intro) {
        user.addProperty("integral", Json.integer(user, "integral") + points);
        integralLogs().insert(Json.obj("user_id", Json.str(user, "user_id"), "type", points >= 0 ? "1" : "2",
                "integral", String.valueOf(points), "intro", intro, "create_time", now()));
    }

    // ---- notices

    private static List<JsonObject> noticesOf(JsonObject user) {
        List<JsonObject> rows = notices().where("user_id", Json.str(user, "user_id"));
        Collections.reverse(rows);
        return rows;
    }

    private Resp noticeNumber(Req req) {
        JsonObject user = req.requireUser();
        long unread = noticesOf(user).stream().filter(n -> "1".equals(Json.str(n, "status"))).count();
        return Resp.ok(Json.obj("count", String.valueOf(unread)));
    }

    private Resp notices(Req req) {
        JsonObject user = req.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : noticesOf(user)) {
            if (!req.has("type") || req.str("type").equals(Json.str(n, "type"))) {
                rows.add(noticeView(n));
            }
        }
        return Resp.ok(Paging.page(rows, req.page(), "list"));
    }

    private Resp noticeDetail(Req req) {
        JsonObject user = req.requireUser();
        JsonObject n = notices().get(req.str("id"));
        if (n == null || !Json.str(n, "user_id").equals(Json.str(user, "user_id"))) {
            throw ApiError.fail("消息不存在");
        }
        n.addProperty("status", "2");
        return Resp.ok(noticeView(n));
    }

    private static JsonObject noticeView(JsonObject n) {
        JsonObject v = n.deepCopy();
        v.addProperty("id", Json.str(n, "id"));
        v.addProperty("create_time", date(n, "create_time"));
        return v;
    }

    // ---- addresses

    private Resp addressList(Req req) {
        String userId = Json.str(req.requireUser(), "user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : addresses().where("user_id", userId)) {
            rows.add(Json.integer(a, "is_default") == 1 ? 0 : rows.size(), a);
        }
        return Resp.ok(Json.arr(rows));
    }

    private Resp saveAddress(Req req) {
        String userId = Json.str(req.requireUser(), "user_id");
        String name = req.str("name", "").trim();
        String mobile = req.str("mobile", "").trim();
        String addr = req.str("addr", "").trim();
        if (name.isEmpty() || addr.isEmpty()) {
            throw ApiError.fail("请填写收货人和详细地址");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw ApiError.fail("请输入正确的手机号");
        }
        if (Places.get("area", req.str("area_id")) == null) {
            throw ApiError.fail("请选择所在地区");
        }
        JsonObject row;
        if (req.integer("addr_id", 0) > 0) {
            row = ownAddress(req, userId);
        } else {
            boolean first = addresses().where("user_id", userId).isEmpty();
            row = addresses().insert(Json.obj("user_id", userId, "is_default", first ? 1 : 0));
        }
        row.addProperty("name", name);
        row.addProperty("contacts", name);
        row.addProperty("mobile", mobile);
        row.addProperty("province_id", req.integer("province_id", 0));
        row.addProperty("city_id", req.integer("city_id", 0));
        row.addProperty("area_id", req.integer("area_id", 0));
        row.addProperty("addr", addr);
        return Resp.ok("", "保存成功");
    }

    private Resp defaultAddress(Req req) {
        String userId = Json.str(req.requireUser(), "user_id");
        JsonObject chosen = ownAddress(req, userId);
        for (JsonObject a : addresses().where("user_id", userId)) {
            a.addProperty("is_default", a == chosen ? 1 : 0);
        }
        return Resp.ok("", "设置成功");
    }

    private Resp deleteAddress(Req req) {
        String userId = Json.str(req.requireUser(), "user_id");
        JsonObject row = ownAddress(req, userId);
        addresses().remove(row.get("addr_id"));
        List<JsonObject> left = addresses().where("user_id", userId);
        if (Json.integer(row, "is_default") == 1 && !left.isEmpty()) {
            left.get(0).addProperty("is_default", 1);
        }
        return Resp.ok("", "删除成功");
    }

    private static JsonObject ownAddress(Req req, String userId) {
        JsonObject row = addresses().get(req.str("addr_id"));
        if (row == null || !Json.str(row, "user_id").equals(userId)) {
            throw ApiError.fail("地址不存在");
        }
        return row;
    }

    // ---- points

    private Resp integralLogs(Req req) {
        String userId = Json.str(req.requireUser(), "user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : integralLogs().where("user_id", userId)) {
            JsonObject v = log.deepCopy();
            v.addProperty("log_id", Json.str(log, "log_id"));
            v.addProperty("create_time", date(log, "create_time"));
            rows.add(0, v);
        }
        return Resp.ok(Paging.page(rows, req.page(), "list"));
    }

    /** The user named by the "user" field (the sign-in calls send the user id there). */
    private static JsonObject signUser(Req req) {
        JsonObject user = Users.table().get(req.str("user"));
        if (user == null) {
            throw ApiError.fail("请先登录");
        }
        return user;
    }

    private static JsonObject signState(JsonObject user, int gained) {
        String userId = Json.str(user, "user_id");
        JsonArray history = new JsonArray();
        for (JsonObject s : signIns().where("user_id", userId)) {
            history.add(Json.obj("log_id", Json.str(s, "sign_id"), "create_time", date(s, "create_time"),
                    "integral", Json.str(s, "integral"), "date_time", Json.str(s, "day")));
        }
        return Json.obj("integral", gained, "integral_all", String.valueOf(Json.integer(user, "integral")),
                "days", history.size(), "sign_in", history, "reward", Json.obj("money", 0));
    }

    private Resp signIn(Req req) {
        JsonObject user = signUser(req);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String userId = Json.str(user, "user_id");
        if (!signIns().where(s -> Json.str(s, "user_id").equals(userId) && Json.str(s, "day").equals(today)).isEmpty()) {
            throw ApiError.fail("今天已经签到过了");
        }
        signIns().insert(Json.obj("user_id", userId, "day", today, "integral", SIGN_POINTS, "create_time", now()));
        addIntegral(user, SIGN_POINTS, "每日签到");
        return Resp.ok(signState(user, SIGN_POINTS), "签到成功，获得" + SIGN_POINTS + "积分");
    }

    private Resp integralGoods(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : Content.goods().where(g -> Json.integer(g, "use_integral") > 0 && Json.integer(g, "status") == 1)) {
            JsonElement photo = g.get("photo");
            String first = "";
            if (photo != null && photo.isJsonArray() && photo.getAsJsonArray().size() > 0) {
                first = photo.getAsJsonArray().get(0).getAsString();
            } else if (photo != null && photo.isJsonPrimitive()) {
                first = photo.getAsString();
            }
            BigDecimal exchange = new BigDecimal(Json.integer(g, "use_integral")).divide(new BigDecimal(100), 2, RoundingMode.DOWN);
            rows.add(Json.obj("goods_id", Json.str(g, "goods_id"), "title", Json.str(g, "title"), "photo", Uploads.url(first),
                    "mall_price", Json.str(g, "mall_price"), "use_integral", Json.str(g, "use_integral"),
                    "exchange", exchange.toPlainString(), "sold_num", Json.str(g, "sold_num")));
        }
        // The app asks for page 0 first.
        return Resp.ok(Paging.page(rows, req.integer("page", 0) + 1, "list"));
    }

    // ---- coupons

    /** type 0: all, 1: unused (can_use_status 1), 2: used (2) or expired (3). */
    private Resp coupons(Req req) {
        String userId = Json.str(req.requireUser(), "user_id");
        int type = req.integer("type", 0);
        long now = now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : coupons().where("user_id", userId)) {
            boolean used = Json.integer(c, "used") == 1;
            int status = used ? 2 : Json.integer(c, "end_time") < now ? 3 : 1;
            if (type == 0 || (type == 1) == (status == 1)) {
                JsonObject v = Json.pick(c, "name", "intro", "money");
                v.addProperty("id", Json.str(c, "id"));
                v.addProperty("end_time", date(c, "end_time"));
                v.addProperty("can_use_status", status);
                rows.add(v);
            }
        }
        return Resp.ok(Json.arr(rows));
    }

    // ---- wallet

    private static BigDecimal money(JsonObject user) {
        try {
            return new BigDecimal(Json.str(user, "money").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static List<JsonObject> cardsOf(JsonObject user) {
        return banks().where("user_id", Json.str(user, "user_id"));
    }

    private static JsonObject cardView(JsonObject card) {
        JsonObject v = Json.pick(card, "bank_name", "bank_logo", "card_type");
        v.addProperty("bank_id", Json.str(card, "bank_id"));
        String number = Json.str(card, "bank_number");
        v.addProperty("bank_number", number.length() > 4 ? "**** **** **** " + number.substring(number.length() - 4) : number);
        return v;
    }

    private Resp balance(Req req) {
        JsonObject user = req.requireUser();
        List<JsonObject> cards = cardsOf(user);
        JsonObject v = Json.obj("money", money(user).setScale(2, RoundingMode.DOWN).toPlainString(),
                "is_set_password", Json.str(user, "pay_password").isEmpty() ? 0 : 1,
                "bank_id", "", "bank_name", "", "bank_logo", "", "card_type", "");
        if (!cards.isEmpty()) {
            for (String k : new String[]{"bank_id", "bank_name", "bank_logo", "card_type"}) {
                v.addProperty(k, Json.str(cardView(cards.get(0)), k));
            }
        }
        return Resp.ok(v);
    }

    private static void checkPayPassword(JsonObject user, String password) {
        if (Json.str(user, "pay_password").isEmpty()) {
            throw ApiError.fail("请先设置支付密码");
        }
        if (!Json.str(user, "pay_password").equals(password)) {
            throw ApiError.fail("支付密码错误");
        }
    }

    private Resp addDrawal(Req req) {
        JsonObject user = req.requireUser();
        JsonObject card = banks().get(req.str("bank_id"));
        if (card == null || !Json.str(card, "user_id").equals(Json.str(user, "user_id"))) {
            throw ApiError.fail("请选择银行卡");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.str("drawal", "").trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("请输入提现金额");
        }
        if (amount.compareTo(MIN_DRAWAL) < 0) {
            throw ApiError.fail("提现金额不能少于100元");
        }
        checkPayPassword(user, req.str("pay_password", ""));
        if (amount.compareTo(money(user)) > 0) {
            throw ApiError.fail("余额不足");
        }
        user.addProperty("money", money(user).subtract(amount).setScale(2, RoundingMode.DOWN).toPlainString());
        String to = Json.str(card, "bank_name") + " " + Json.str(cardView(card), "bank_number");
        JsonObject d = drawals().insert(Json.obj("user_id", Json.str(user, "user_id"),
                "drawal", amount.setScale(2, RoundingMode.DOWN).toPlainString(), "info", to, "status", 0,
                "create_time", now()));
        notify(Json.str(user, "user_id"), "3", "提现申请已提交", "提现" + Json.str(d, "drawal") + "元到" + to + "，等待处理");
        return Resp.ok(Json.obj("drawal_id", Json.str(d, "drawal_id")), "提现申请已提交");
    }

    private static String statusTip(int status) {
        return status == 1 ? "提现成功" : status == -1 ? "提现失败" : "处理中";
    }

    private Resp drawalList(Req req) {
        JsonObject user = req.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : drawals().where("user_id", Json.str(user, "user_id"))) {
            rows.add(0, Json.obj("drawal_id", Json.str(d, "drawal_id"), "drawal", Json.str(d, "drawal"),
                    "tip", statusTip(Json.integer(d, "status")), "time", date(d, "create_time")));
        }
        return Resp.ok(Paging.page(rows, req.page(), "list"));
    }

    private Resp drawal(Req req) {
        JsonObject user = req.requireUser();
        JsonObject d = drawals().get(req.str("drawal_id"));
        if (d == null || !Json.str(d, "user_id").equals(Json.str(user, "user_id"))) {
            throw ApiError.fail("提现记录不存在");
        }
        return Resp.ok(Json.obj("drawal", Json.str(d, "drawal"), "time", date(d, "create_time"),
                "info", Json.str(d, "info"), "status", Json.integer(d, "status")));
    }

    private Resp bankList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : cardsOf(req.requireUser())) {
            rows.add(cardView(card));
        }
        return Resp.ok(Json.arr(rows));
    }

    /** Issuer of a card number, worked out from its first digits (the issuer table in mine.json). */
    static JsonObject cardInfo(String number) {
        String digits = number.replaceAll("\\s", "");
        if (!digits.matches("\\d{15,19}")) {
            throw ApiError.fail("请输入正确的银行卡号");
        }
        for (JsonElement e : Seed.json("mine").getAsJsonObject().getAsJsonArray("card_bins")) {
            JsonObject bin = e.getAsJsonObject();
            if (digits.startsWith(Json.str(bin, "bin"))) {
                return Json.pick(bin, "bank_name", "bank_logo", "card_type", "area");
            }
        }
        throw ApiError.fail("暂不支持该银行卡");
    }

    private Resp addBank(Req req) {
        JsonObject user = req.requireUser();
        String number = req.str("bank_number", "").replaceAll("\\s", "");
        JsonObject info = cardInfo(number);
        String realname = req.str("realname", "").trim();
        if (realname.isEmpty()) {
            throw ApiError.fail("请输入持卡人姓名");
        }
        if (!req.str("id_card", "").trim().matches("\\d{17}[\\dXx]")) {
            throw ApiError.fail("请输入正确的身份证号");
        }
        String mobile = req.str("mobile", "").trim();
        Sms.verify(mobile, "bindBank", req.str("verify"));
        String userId = Json.str(user, "user_id");
        if (!banks().where(b -> Json.str(b, "user_id").equals(userId) && Json.str(b, "bank_number").equals(number)).isEmpty()) {
            throw ApiError.fail("该银行卡已绑定");
        }
        JsonObject card = info.deepCopy();
        card.addProperty("user_id", userId);
        card.addProperty("bank_number", number);
        card.addProperty("realname", realname);
        card.addProperty("id_card", req.str("id_card").trim());
        card.addProperty("mobile", mobile);
        card.addProperty("create_time", now());
        banks().insert(card);
        return Resp.ok("", "绑定成功");
    }

    private Resp deleteBank(Req req) {
        JsonObject user = req.requireUser();
        JsonObject card = banks().get(req.str("bank_id"));
        if (card == null || !Json.str(card, "user_id").equals(Json.str(user, "user_id"))) {
            throw ApiError.fail("银行卡不存在");
        }
        checkPayPassword(user, req.str("pay_password", ""));
        banks().remove(card.get("bank_id"));
        return Resp.ok("", "解绑成功");
    }

    private Resp payPassword(Req req) {
        JsonObject user = req.requireUser();
        String password = req.str("password", "");
        if (!password.matches("\\d{6}")) {
            throw ApiError.fail("支付密码为6位数字");
        }
        if (!password.equals(req.str("confirm", ""))) {
            throw ApiError.fail("两次输入的密码不一致");
        }
        String mobile = req.str("mobile", "").trim();
        if (!mobile.equals(Json.str(user, "mobile"))) {
            throw ApiError.fail("请输入本账号绑定的手机号");
        }
        Sms.verify(mobile, "payPassword", req.str("verify"));
        user.addProperty("pay_password", password);
        return Resp.ok("", "支付密码设置成功");
    }

    // ---- shop

    /** The shop named by shop_id. */
    private static JsonObject shop(Req req) {
        JsonObject shop = Content.shops().get(req.str("shop_id"));
        if (shop == null) {
            throw ApiError.fail("店铺不存在");
        }
        return shop;
    }

    private Resp fans(Req req) {
        JsonObject shop = shop(req);
        String ownerId = Json.str(shop, "user_id");
        String keyword = req.str("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : UserRoutes.follows().where("user_id", ownerId)) {
            JsonObject fan = Users.table().get(Json.str(f, "follower_id"));
            if (fan == null || !(Json.str(fan, "nickname").contains(keyword) || Json.str(fan, "mobile").contains(keyword))) {
                continue;
            }
            rows.add(0, Json.obj("user_id", Json.str(fan, "user_id"), "nickname", Json.str(fan, "nickname"),
                    "face", Uploads.url(Json.str(fan, "face")), "mobile", Json.str(fan, "mobile"),
                    "integral", String.valueOf(Json.integer(fan, "integral")), "create_time", date(f, "create_time")));
        }
        return Resp.ok(Paging.page(rows, req.page(), "list"));
    }

    private Resp editName(Req req) {
        JsonObject shop = shop(req);
        String name = req.str("shop_name", "").trim();
        if (name.isEmpty()) {
            throw ApiError.fail("请输入店铺名称");
        }
        shop.addProperty("shop_name", name);
        return Resp.ok(Json.obj(), "修改成功");
    }

    private Resp addressInfo(Req req) {
        JsonObject shop = shop(req);
        String p = Json.str(shop, "province_id");
        String c = Json.str(shop, "city_id");
        String a = Json.str(shop, "area_id");
        return Resp.ok(Json.obj("province_id", Json.integer(shop, "province_id"), "province_name", Places.name("province", p),
                "city_id", Json.integer(shop, "city_id"), "city_name", Places.name("city", c),
                "area_id", Json.integer(shop, "area_id"), "area_name", Places.name("area", a),
                "region", Json.str(shop, "region"), "addr", Json.str(shop, "addr")));
    }

    private Resp editAddress(Req req) {
        JsonObject shop = shop(req);
        String addr = req.str("addr", "").trim();
        if (addr.isEmpty()) {
            throw ApiError.fail("请输入详细地址");
        }
        shop.addProperty("addr", addr);
        shop.addProperty("region", req.str("region", ""));
        return Resp.ok(Json.obj(), "修改成功");
    }

    private Resp editLink(Req req) {
        JsonObject shop = shop(req);
        String link = req.str("link", "").trim();
        if (!link.isEmpty() && !link.matches("(?i)https?://\\S+")) {
            throw ApiError.fail("请输入正确的链接地址");
        }
        shop.addProperty("link", link);
        return Resp.ok(Json.obj(), "修改成功");
    }

    private Resp editMusic(Req req) {
        JsonObject shop = shop(req);
        String music = req.str("music", "").trim();
        if (music.isEmpty()) {
            throw ApiError.fail("请先上传音乐");
        }
        shop.addProperty("background_music", Uploads.url(music));
        return Resp.ok("", "背景音乐设置成功");
    }

    private Resp deleteMusic(Req req) {
        shop(req).addProperty("background_music", "");
        return Resp.ok("", "删除成功");
    }

    /** The newest version (the update library reads the reply without the envelope's rules). */
    private Resp version(Req req) {
        List<JsonObject> all = versions().all();
        JsonObject newest = all.get(0);
        for (JsonObject v : all) {
            if (Json.integer(v, "ver_code") > Json.integer(newest, "ver_code")) {
                newest = v;
            }
        }
        JsonObject data = Json.pick(newest, "title", "ver_code", "url", "content");
        data.addProperty("url", Uploads.url(Json.str(newest, "url")));
        return Resp.ok(data);
    }

    // ---- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A unix-seconds field as "yyyy-MM-dd HH:mm" ("" when absent). */
    static String date(JsonObject row, String key) {
        long seconds = Json.integer(row, key);
        return seconds <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
