/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * The text messages the server "sends": kept in the table "sms" {sms_id, phone, type, code} and
 * printed; tests read them with GET /_admin/sms?phone=..&amp;type=...
 */
public final class Sms {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Sms() {
    }

    static Store.Table table() {
        return Store.table("sms", "sms_id");
    }

    /** Sends a new 6-digit code for (phone, type); it replaces the previous one. */
    public static String sendCode(String phone, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        send(phone, type, code);
        return code;
    }

    /** Records a message with this code (or text) for (phone, type). */
    public static void send(String phone, String type, String code) {
        table().removeWhere(row -> Json.str(row, "phone").equals(phone) && Json.str(row, "type").equals(type));
        table().insert(Json.obj("phone", phone, "type", type, "code", code));
        System.out.println("[backend] SMS to " + phone + " (" + type + "): " + code);
    }

    /** The last code sent for (phone, type), or null. */
    public static String latest(String phone, String type) {
        for (JsonObject row : table().where("phone", phone)) {
            if (Json.str(row, "type").equals(type)) {
                return Json.str(row, "code");
            }
        }
        return null;
    }

    /** Checks a code and uses it up; a wrong or missing code is a business failure. */
    public static void verify(String phone, String type, String code) {
        String sent = latest(phone, type);
        if (sent == null || code == null || !sent.equals(code.trim())) {
            throw ApiError.fail("验证码错误");
        }
        table().removeWhere(row -> Json.str(row, "phone").equals(phone) && Json.str(row, "type").equals(type));
    }
}
