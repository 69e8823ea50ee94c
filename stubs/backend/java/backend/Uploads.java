/*
 * Part of the replacement of the app's backend server (see Backend): the upload token, the form
 * upload of the cloud-storage stand-in, and the file addresses.
 */
package backend;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/**
 * Upload flow: GET /api.php/normal/uploadToken?token=.. gives {"upload_token": "ak:sign:policy"};
 * the app's upload stand-in then POSTs multipart to /upload with token, key, file and x:* fields;
 * the file is stored under key and served back at GET /key.
 */
public final class Uploads implements Routes {

    @Override
    public void register(Router r) {
        r.add("/api.php/normal/uploadToken", this::uploadToken);
        r.add("upload", this::upload);
    }

    static Store.Table tokens() {
        return Store.table("upload_tokens", "upload_token_id");
    }

    /**
     * The address the app loads a stored file from: the server's address + key. Empty stays
     * empty; an address (anything with "http") stays as it is.
     */
    public static String url(String key) {
        if (key == null || key.isEmpty() || key.contains("http")) {
            return key == null ? "" : key;
        }
        return Backend.baseUrl() + (key.startsWith("/") ? key.substring(1) : key);
    }

    private Resp uploadToken(Req req) {
        JsonObject user = req.requireUser();
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = Base64.getUrlEncoder().encodeToString(
                Json.obj("scope", "local", "deadline", deadline).toString().getBytes(StandardCharsets.UTF_8));
        String token = "local:" + Users.randomText(27) + ":" + policy;
        tokens().insert(Json.obj("token", token, "user_id", user.get("user_id"), "deadline", deadline));
        return Resp.ok(Json.obj("upload_token", token));
    }

    private Resp upload(Req req) throws Exception {
        JsonObject issued = tokens().first("token", req.str("token", ""));
        if (issued == null || Json.integer(issued, "deadline") < System.currentTimeMillis() / 1000) {
            return new Resp(401, "application/json; charset=utf-8",
                    Json.obj("error", "bad token").toString().getBytes(StandardCharsets.UTF_8));
        }
        byte[] data = req.files.get("file");
        if (data == null) {
            return new Resp(400, "application/json; charset=utf-8",
                    Json.obj("error", "file is missing").toString().getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
            hash.append(String.format("%02x", b));
        }
        String key = req.str("key", hash.toString());
        String type = URLConnection.guessContentTypeFromName(key);
        Store.putFile(key, data, type == null ? "application/octet-stream" : type);
        JsonObject record = Json.obj("key", key, "hash", hash.toString(), "size", data.length,
                "user_id", issued.get("user_id"));
        for (String name : req.params.keySet()) {
            if (name.startsWith("x:")) {
                record.addProperty(name, req.str(name));
            }
        }
        Store.table("uploads", "upload_id").insert(record);
        return Resp.raw(Json.obj("key", key, "hash", hash.toString())).header("X-Reqid", Users.randomText(16));
    }
}
