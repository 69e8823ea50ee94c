/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as handlers see it: query, path pairs ("/k/v" after the action) and form fields
 * merged into params (form wins), plus multipart files.
 */
public final class Req {

    public final String method;
    /** The request path as sent, without the leading "/". */
    public final String path;
    /** The route key, see Router.routeKey. */
    public final String key;
    public final Map<String, String> params;
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();
    public final Map<String, String> headers;

    Req(String method, String path, String key, Map<String, String> params, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.key = key;
        this.params = params;
        this.headers = headers;
    }

    /** The parameter, or null when absent. */
    public String str(String name) {
        return params.get(name);
    }

    /** The parameter, or def when absent or empty. */
    public String str(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    /** The parameter as a number, def when absent or not numeric. */
    public int integer(String name, int def) {
        try {
            return (int) Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The page asked for, 1 when absent (0 also means the first page). */
    public int page() {
        return Math.max(1, integer("page", 1));
    }

    /** A Base64 parameter (Android's line-wrapped DEFAULT encoding) as text; null when absent. */
    public String base64(String name) {
        String v = params.get(name);
        if (v == null) {
            return null;
        }
        return new String(Base64.getMimeDecoder().decode(v), StandardCharsets.UTF_8);
    }

    /**
     * The user of the "token" parameter; null when the call sends none. An unknown or logged-out
     * token is answered with code -2 (the app then asks for a new login).
     */
    public JsonObject user() {
        String token = params.get("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject user = Users.byToken(token);
        if (user == null) {
            throw new ApiError(-2, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The user of the "token" parameter; code -2 when it is missing or unknown. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new ApiError(-2, "请先登录");
        }
        return user;
    }

    /**
     * The acting user: the token's user, else the user named by the "user_id" parameter (many
     * calls send no token). Null when neither names a user.
     */
    public JsonObject actingUser() {
        JsonObject user = user();
        return user != null ? user : Users.table().get(str("user_id"));
    }
}
