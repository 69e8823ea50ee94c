/*
 * Part of the replacement of the app's backend server (see Backend): user, account, login,
 * registration, SMS, third-party accounts, follows and publish permission.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Locale;

public final class UserRoutes implements Routes {

    private static final String[] SMS_TYPES = {"register", "forget", "bindMobile", "loginVerify", "payPassword", "bindBank"};
    private static final String[] THIRD_TYPES = {"qq", "wechat", "weibo"};

    @Override
    public void register(Router r) {
        r.add("/api.php/Normal/sendSMS", this::sendSms);
        r.add("/api.php/user/register", this::register);
        r.add("/api.php/index/login", this::login);
        r.add("/api.php/index/loginSms", this::loginSms);
        r.add("/api.php/index/loginThird", this::loginThird);
        r.add("/api.php/index/logout", this::logout);
        r.add("/api.php/user/forgetPwd", this::forgetPwd);
        r.add("/api.php/user/getUserInfo", req -> Resp.ok(Users.info(req.requireUser())));
        r.add("/api.php/user/modifyNickName", req -> modify(req, "nickname"));
        r.add("/api.php/user/modifyHeaderImg", req -> modify(req, "face"));
        r.add("/api.php/user/modifySex", req -> modify(req, "sex"));
        r.add("/api.php/user/modifyMarriage", req -> modify(req, "marriage"));
        r.add("/api.php/user/modifyPwd", this::modifyPwd);
        r.add("/api.php/user/bindUserMobile", this::bindMobile);
        r.add("/api.php/user/userAuth", this::userAuth);
        r.add("/api.php/user/memberRegister", this::memberRegister);
        r.add("/api.php/user/joinGang", this::joinGang);
        r.add("/api.php/user/getUserThirdOpenInfo", this::thirdInfo);
        r.add("/api.php/user/bindThirdAccount", this::bindThird);
        r.add("/api.php/user/unbindThirdAccount", this::unbindThird);
        r.add("/api.php/user/getUserCode", this::socialInfo);
        r.add("/api.php/user/modCodeInfo", this::editSocialInfo);
        r.add("/api.php/user/getuserbaseinfo", this::baseInfo);
        r.add("/api.php/normal/contactToSpace", req -> Resp.ok(Seed.json("contact")));
        r.add("/api.php/user/operateConcernUser", this::follow);
        r.add("/api.php/user/moduleOperateInfo", this::permission);
    }

    static Store.Table thirdAccounts() {
        return Store.table("third_accounts", "third_id");
    }

    /** Follows {follow_id, follower_id, user_id}: follower_id follows user_id. */
    public static Store.Table follows() {
        return Store.table("follows", "follow_id");
    }

    private static String phone(Req req, String name) {
        String phone = req.str(name, "").trim();
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.fail("请输入正确的手机号");
        }
        return phone;
    }

    private Resp sendSms(Req req) {
        String phone = phone(req, "phone");
        String type = req.str("type", "");
        if (!Arrays.asList(SMS_TYPES).contains(type)) {
            throw ApiError.fail("短信类型错误");
        }
        boolean registered = Users.byAccount(phone) != null;
        if (type.equals("register") && registered) {
            throw ApiError.fail("该手机号已注册");
        }
        if ((type.equals("forget") || type.equals("loginVerify")) && !registered) {
            throw ApiError.fail("该手机号未注册");
        }
        Sms.sendCode(phone, type);
        return Resp.ok("", "发送成功");
    }

    /** account = phone, verify = SMS code (type register), code = password. */
    private Resp register(Req req) {
        String phone = phone(req, "account");
        String password = req.str("code", "");
        if (Users.byAccount(phone) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        Sms.verify(phone, "register", req.str("verify"));
        if (password.isEmpty()) {
            throw ApiError.fail("请输入密码");
        }
        JsonObject user = Users.create(phone, password);
        // fuid: the member whose invite link was used
        if (Users.table().get(req.str("fuid", "")) != null) {
            user.addProperty("inviter_id", req.str("fuid"));
        }
        return Resp.ok("", "注册成功");
    }

    private Resp login(Req req) {
        JsonObject user = Users.byAccount(req.str("account"));
        if (user == null || !Json.str(user, "password").equals(req.str("password", ""))) {
            throw ApiError.fail("账号或密码错误");
        }
        return Resp.ok(Users.login(user), "登录成功");
    }

    private Resp loginSms(Req req) {
        String phone = phone(req, "phone");
        JsonObject user = Users.byAccount(phone);
        if (user == null) {
            throw ApiError.fail("该手机号未注册");
        }
        Sms.verify(phone, "loginVerify", req.str("verify"));
        return Resp.ok(Users.login(user), "登录成功");
    }

    private Resp loginThird(Req req) {
        String type = thirdType(req);
        String openid = req.str("openid", "");
        JsonObject bound = openid.isEmpty() ? null : thirdAccounts().where(row -> Json.str(row, "type").equals(type)
                && Json.str(row, "openid").equals(openid)).stream().findFirst().orElse(null);
        JsonObject user = bound == null ? null : Users.table().get(Json.str(bound, "user_id"));
        if (user == null) {
            throw new ApiError(-11, "该账号未绑定");
        }
        return Resp.ok(Users.login(user), "登录成功");
    }

    private Resp logout(Req req) {
        req.requireUser();
        Users.logout(req.str("token"));
        return Resp.ok("", "退出成功");
    }

    /** Sets a new password and sends it to the phone (read it with /_admin/sms, type "password"). */
    private Resp forgetPwd(Req req) {
        String phone = phone(req, "account");
        JsonObject user = Users.byAccount(phone);
        if (user == null) {
            throw ApiError.fail("该手机号未注册");
        }
        Sms.verify(phone, "forget", req.str("verify"));
        String password = Users.randomText(8);
        user.addProperty("password", password);
        Sms.send(Json.str(user, "mobile"), "password", password);
        return Resp.ok("", "新密码已通过短信发送");
    }

    /** Sets one profile field and answers it as the SingleFieldBean key of the same name. */
    private Resp modify(Req req, String field) {
        JsonObject user = req.requireUser();
        String value = req.str(field, "").trim();
        if (value.isEmpty()) {
            throw ApiError.fail("修改内容不能为空");
        }
        if (!field.equals("nickname") && !field.equals("face") && !value.matches("\\d+")) {
            throw ApiError.fail("参数错误");
        }
        user.addProperty(field, value);
        return Resp.ok(Json.obj(field, field.equals("face") ? Uploads.url(value) : value), "修改成功");
    }

    private Resp modifyPwd(Req req) {
        JsonObject user = req.requireUser();
        String password = req.str("password", "");
        if (password.isEmpty() || !password.equals(req.str("repassword"))) {
            throw ApiError.fail("两次密码输入不一致");
        }
        user.addProperty("password", password);
        return Resp.ok(Json.obj(), "修改成功");
    }

    private Resp bindMobile(Req req) {
        JsonObject user = req.requireUser();
        String phone = phone(req, "mobile");
        JsonObject owner = Users.byAccount(phone);
        if (owner != null && owner != user) {
            throw ApiError.fail("该手机号已被绑定");
        }
        Sms.verify(phone, "bindMobile", req.str("verify"));
        user.addProperty("mobile", phone);
        return Resp.ok("", "绑定成功");
    }

    /**
     * Certification application (identity type 1..3): recorded in "auth_applications" with
     * status 0 (waiting for payment and review); the user's rank_level and is_degree_license
     * become -1 (pending), as the app shows them. Nothing takes effect before it is paid.
     */
    private Resp userAuth(Req req) {
        JsonObject user = req.requireUser();
        int type = req.integer("type", 0);
        if (type < 1 || type > 3) {
            throw ApiError.fail("请选择认证类型");
        }
        if (!req.has("name") || !req.has("city_id") || !req.has("area_id")) {
            throw ApiError.fail("请填写完整的认证信息");
        }
        JsonObject application = Json.obj("user_id", user.get("user_id"), "status", 0,
                "create_time", System.currentTimeMillis() / 1000);
        for (String k : new String[]{"type", "province_id", "city_id", "area_id", "name", "phone", "up_image",
                "down_image", "hand_image", "shop_name", "level_type", "is_base", "agents_image", "license_image"}) {
            application.addProperty(k, req.str(k, ""));
        }
        application.addProperty("province_name", Places.name("province", req.str("province_id")));
        application.addProperty("city_name", Places.name("city", req.str("city_id")));
        application.addProperty("area_name", Places.name("area", req.str("area_id")));
        Store.table("auth_applications", "auth_id").insert(application);
        user.addProperty("rank_level", "-1");
        user.addProperty("is_degree_license", -1);
        return Resp.ok("", "提交成功");
    }

    /** Member application: the four fields as sent, in "member_applications". */
    private Resp memberRegister(Req req) {
        JsonObject application = Json.obj("status", 0, "create_time", System.currentTimeMillis() / 1000);
        for (String k : new String[]{"province_id", "city_id", "area_id", "user"}) {
            application.addProperty(k, req.str(k, ""));
        }
        Store.table("member_applications", "member_id").insert(application);
        return Resp.ok("", "提交成功");
    }

    /** Application to join the local group: recorded, rank_level -1 until reviewed. */
    private Resp joinGang(Req req) {
        JsonObject user = req.requireUser();
        String rank = Json.str(user, "rank_level");
        if (!rank.equals("0") && !rank.equals("-2")) {
            throw ApiError.fail(rank.equals("-1") ? "申请审核中" : "您已加入本地帮");
        }
        Store.table("gang_applications", "apply_id").insert(Json.obj("user_id", user.get("user_id"), "status", 0,
                "create_time", System.currentTimeMillis() / 1000));
        user.addProperty("rank_level", "-1");
        return Resp.ok("", "申请已提交，等待审核");
    }

    private static String thirdType(Req req) {
        String type = req.str("type", "").toLowerCase(Locale.ROOT);
        return type.equals("sinaweibo") ? "weibo" : type;
    }

    private Resp thirdInfo(Req req) {
        JsonObject user = req.requireUser();
        JsonObject info = Json.obj("user_id", Json.str(user, "user_id"));
        for (String type : THIRD_TYPES) {
            boolean bound = !thirdAccounts().where(row -> Json.str(row, "user_id").equals(Json.str(user, "user_id"))
                    && Json.str(row, "type").equals(type)).isEmpty();
            info.addProperty(type + "_status", bound ? "1" : "0");
        }
        return Resp.ok(info);
    }

    private Resp bindThird(Req req) {
        JsonObject user = req.requireUser();
        String type = thirdType(req);
        if (!Arrays.asList(THIRD_TYPES).contains(type) || !req.has("openid")) {
            throw ApiError.fail("参数错误");
        }
        String userId = Json.str(user, "user_id");
        if (!thirdAccounts().where(row -> Json.str(row, "type").equals(type)
                && Json.str(row, "openid").equals(req.str("openid")) && !Json.str(row, "user_id").equals(userId)).isEmpty()) {
            throw ApiError.fail("该账号已绑定其他用户");
        }
        thirdAccounts().removeWhere(row -> Json.str(row, "user_id").equals(userId) && Json.str(row, "type").equals(type));
        thirdAccounts().insert(Json.obj("user_id", userId, "type", type, "openid", req.str("openid"),
                "access_token", req.str("access_token", ""), "expires_in", req.str("expires_in", "")));
        return Resp.ok("", "绑定成功");
    }

    private Resp unbindThird(Req req) {
        JsonObject user = req.requireUser();
        String type = thirdType(req);
        thirdAccounts().removeWhere(row -> Json.str(row, "user_id").equals(Json.str(user, "user_id"))
                && Json.str(row, "type").equals(type));
        return Resp.ok("", "解绑成功");
    }

    private static JsonObject social(JsonObject user, String kind) {
        JsonObject ext = user.has(kind + "_ext") ? user.getAsJsonObject(kind + "_ext") : null;
        return Json.pick(ext, "url", "code", "phone");
    }

    /** The saved social info with its QR image as a URL, or null when none was saved. */
    private static JsonObject socialWithUrl(JsonObject user, String kind) {
        if (!user.has(kind + "_ext")) {
            return null;
        }
        JsonObject ext = social(user, kind);
        ext.addProperty("url", Uploads.url(Json.str(ext, "url")));
        return ext;
    }

    private Resp socialInfo(Req req) {
        JsonObject user = req.requireUser();
        return Resp.ok(Json.obj("qq_ext", socialWithUrl(user, "qq"), "wechat_ext", socialWithUrl(user, "wechat")));
    }

    private Resp editSocialInfo(Req req) {
        JsonObject user = req.requireUser();
        for (String kind : new String[]{"qq", "wechat"}) {
            user.add(kind + "_ext", Json.obj("url", req.str(kind + "_url", ""), "code", req.str(kind + "_code", ""),
                    "phone", req.str(kind + "_phone", "")));
        }
        return Resp.ok(Json.obj(), "保存成功");
    }

    /** Public profile of any user (DetailsBean): user, social info and the user's shop if any. */
    private Resp baseInfo(Req req) {
        JsonObject user = Users.table().get(req.str("user_id"));
        if (user == null) {
            throw ApiError.fail("用户不存在");
        }
        user.addProperty("view", Json.integer(user, "view") + 1);
        Store.Table shops = Store.existing("shops");
        JsonObject shop = shops == null ? null : shops.first("user_id", Json.str(user, "user_id"));
        JsonObject wechat = social(user, "wechat");
        JsonObject qq = social(user, "qq");
        String name = Json.str(user, "real_name").isEmpty() ? Json.str(user, "nickname") : Json.str(user, "real_name");
        return Resp.ok(Json.obj("user_id", Json.str(user, "user_id"), "name", name,
                "face", Uploads.url(Json.str(user, "face")), "wx_phone", Json.str(wechat, "phone"),
                "wx_photo", Uploads.url(Json.str(wechat, "url")), "qq_phone", Json.str(qq, "phone"),
                "qq_photo", Uploads.url(Json.str(qq, "url")), "account_type", Json.str(user, "account_type"),
                "view", Json.str(user, "view"), "reg_time", Json.str(user, "reg_time"),
                "shop_id", Json.str(user, "shop_id"), "shop_logo", Uploads.url(Json.str(shop, "shop_logo")),
                "province_name", Places.name("province", Json.str(shop, "province_id")),
                "city_name", Places.name("city", Json.str(shop, "city_id")),
                "area_name", Places.name("area", Json.str(shop, "area_id")),
                "lng", Json.integer(shop, "lng"), "lat", Json.integer(shop, "lat"),
                "industry", Json.str(shop, "industry"), "status", Json.integer(shop, "status"),
                "real_name", Json.str(user, "real_name")));
    }

    /** Toggles following user_id; "关注成功" means now following (the app reads the text). */
    private Resp follow(Req req) {
        JsonObject me = req.requireUser();
        JsonObject target = Users.table().get(req.str("user_id"));
        if (target == null) {
            throw ApiError.fail("用户不存在");
        }
        String myId = Json.str(me, "user_id");
        String targetId = Json.str(target, "user_id");
        if (myId.equals(targetId)) {
            throw ApiError.fail("不能关注自己");
        }
        if (follows().where(row -> Json.str(row, "follower_id").equals(myId) && Json.str(row, "user_id").equals(targetId)).isEmpty()) {
            follows().insert(Json.obj("follower_id", myId, "user_id", targetId, "create_time", System.currentTimeMillis() / 1000));
            return Resp.ok(Json.obj(), "关注成功");
        }
        follows().removeWhere(row -> Json.str(row, "follower_id").equals(myId) && Json.str(row, "user_id").equals(targetId));
        return Resp.ok(Json.obj(), "取消关注成功");
    }

    /** Publish permission for a module: every logged-in user may publish every content kind. */
    private Resp permission(Req req) {
        JsonObject user = req.requireUser();
        String module = req.str("module", "");
        JsonArray kinds = new JsonArray();
        for (String kind : new String[]{"text", "photo", "radio", "video", "vote", "link"}) {
            kinds.add(kind);
        }
        return Resp.ok(Json.obj("auth_status", "1", "tip_msg", "", "write_sign", writeSign(user, module),
                "edit_status", kinds, "send_times", "0", "now_num", "0",
                "space_size", Json.str(user, "space_size"), "space_flow", "0"));
    }

    /** The write_sign a publish call of this user and module echoes back. */
    public static String writeSign(JsonObject user, String module) {
        return Integer.toHexString((Json.str(user, "user_id") + "/" + module + "/" + Json.str(user, "chat_pwd")).hashCode());
    }
}
