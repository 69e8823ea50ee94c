/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One HTTP reply. API replies are HTTP 200 with the envelope {"code","msg","data"}. */
public final class Resp {

    public static final String OK_MSG = "操作成功";

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Resp(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Success with data (null is sent as ""). */
    public static Resp ok(Object data) {
        return ok(data, OK_MSG);
    }

    public static Resp ok(Object data, String msg) {
        return envelope(0, msg, data);
    }

    /** Business failure: HTTP 200, non-zero code. */
    public static Resp fail(int code, String msg) {
        return envelope(code, msg, "");
    }

    public static Resp envelope(int code, String msg, Object data) {
        JsonElement d = data == null ? new JsonPrimitive("") : Json.tree(data);
        return raw(Json.obj("code", code, "msg", msg, "data", d));
    }

    /** A JSON body without the envelope. */
    public static Resp raw(Object json) {
        return new Resp(200, "application/json; charset=utf-8",
                Json.GSON.toJson(Json.tree(json)).getBytes(StandardCharsets.UTF_8));
    }

    public static Resp html(int status, String html) {
        return new Resp(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public Resp header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
