/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * The users table {user_id, account, mobile, password, nickname, face, ...} and its sessions
 * (table "tokens" {token_id, token, user_id}).
 */
public final class Users {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Users() {
    }

    /** The users, the seed's authors first (they are stored with the content seed). */
    public static Store.Table table() {
        Content.shops();
        return Store.table("users", "user_id");
    }

    static Store.Table tokens() {
        return Store.table("tokens", "token_id");
    }

    /** The user logged in with this token, or null. */
    public static JsonObject byToken(String token) {
        JsonObject session = tokens().first("token", token);
        return session == null ? null : table().get(Json.str(session, "user_id"));
    }

    /** The user whose account or mobile is this, or null. */
    public static JsonObject byAccount(String account) {
        if (account == null || account.trim().isEmpty()) {
            return null;
        }
        String a = account.trim();
        JsonObject user = table().first("account", a);
        return user != null ? user : table().first("mobile", a);
    }

    public static JsonObject create(String account, String password) {
        JsonObject user = Json.obj("account", account, "mobile", account, "password", password,
                "nickname", "用户" + account.substring(Math.max(0, account.length() - 4)), "face", "",
                "sex", 0, "marriage", 0, "money", "0.00", "integral", 0, "account_type", 0,
                "is_degree_license", 0, "space_size", 0, "user_space_size", 0, "real_name", "",
                "rank_level", "0", "shop_id", "", "account_name", "", "req_code", randomText(6),
                "is_vip", 0, "is_pay", 0, "is_gang", 0, "view", 0, "chat_pwd", randomText(12),
                "user_sig", randomText(32), "reg_time", System.currentTimeMillis() / 1000);
        return table().insert(user);
    }

    /** Starts a session: a new token, and the LoginBean the app stores. */
    public static JsonObject login(JsonObject user) {
        String token = randomText(32);
        tokens().insert(Json.obj("token", token, "user_id", user.get("user_id")));
        return Json.obj("token", token, "user_id", Json.str(user, "user_id"), "user_sig", Json.str(user, "user_sig"),
                "shop_id", Json.str(user, "shop_id"), "account_type", Json.integer(user, "account_type"),
                "chat_pwd", Json.str(user, "chat_pwd"), "hx_username", Json.str(user, "user_id"),
                "hx_password", Json.str(user, "chat_pwd"), "nickname", Json.str(user, "nickname"),
                "face", Uploads.url(Json.str(user, "face")), "mobile", Json.str(user, "mobile"),
                "is_vip", Json.integer(user, "is_vip"));
    }

    public static void logout(String token) {
        tokens().removeWhere(row -> Json.str(row, "token").equals(token));
    }

    /** The user as UserInfoBean reads it. */
    public static JsonObject info(JsonObject user) {
        JsonObject info = Json.pick(user, "user_id", "nickname", "face", "sex", "marriage", "mobile", "money",
                "integral", "account_type", "is_degree_license", "space_size", "user_space_size", "real_name",
                "rank_level", "shop_id", "account_name", "req_code", "is_vip", "is_pay");
        info.addProperty("face", Uploads.url(Json.str(user, "face")));
        return info;
    }

    static String randomText(int length) {
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
