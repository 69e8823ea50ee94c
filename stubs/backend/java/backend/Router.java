/*
 * Part of the replacement of the app's backend server (see Backend): request parsing and
 * dispatch.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Routes a request to its handler by route key:
 * <ul>
 * <li>the path is decoded, "//" collapsed, lower-cased and its end "/" dropped;</li>
 * <li>from the first segment "index.php", "api.php" or "api", the key is that segment and the
 * next 3 ("index.php/home/shop/getshopheader"), 2 ("api.php/user/register") or 1
 * ("api/sharejson") segments; later segments are "/k/v" pairs added to the params
 * ("/actions/space" gives actions=space; query and form values win);</li>
 * <li>"svc=live&amp;cmd=X" in the query gives the key "live/x" whatever the path;</li>
 * <li>a path without those segments is its own key ("upload", "_admin/reset").</li>
 * </ul>
 * Without a handler: an uploaded file stored under the path is served, an API path answers HTTP
 * 404 (or a page, when a browser asks for HTML), and any other path answers a placeholder page.
 */
public final class Router implements HttpHandler {

    /** A route handler. */
    public interface Handler {
        Resp handle(Req req) throws Exception;
    }

    private static final Map<String, Integer> ENTRIES = new LinkedHashMap<>();

    static {
        ENTRIES.put("index.php", 3);
        ENTRIES.put("api.php", 2);
        ENTRIES.put("api", 1);
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();

    /** Set by /_admin/fault: the reply to the next request that is not an admin call. */
    static Resp fault;

    /** Set by /_admin/slow: how many ms the next request that is not an admin call waits. */
    static volatile long slow;

    /**
     * Adds a route. path is written as the app writes it: "/api.php/Normal/sendSMS",
     * "/index.php//home/Api/vedioCommentList", "?svc=live&amp;cmd=create", "upload". It must end at
     * the action; "/k/v" pairs after it are parameters, not part of the route.
     */
    public void add(String path, Handler handler) {
        int q = path.indexOf('?');
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> pairs = new LinkedHashMap<>();
        if (q >= 0) {
            parseForm(path.substring(q + 1), query);
        }
        String key = routeKey(q >= 0 ? path.substring(0, q) : path, query, pairs);
        if (!pairs.isEmpty()) {
            throw new IllegalArgumentException("route " + path + " goes past its action");
        }
        if (routes.put(key, handler) != null) {
            throw new IllegalStateException("route " + key + " added twice");
        }
    }

    /** The route key of a request; "/k/v" pairs after the action are put into pairs. */
    static String routeKey(String path, Map<String, String> query, Map<String, String> pairs) {
        String cmd = query.get("cmd");
        if ("live".equals(query.get("svc")) && cmd != null) {
            return "live/" + cmd.toLowerCase(Locale.ROOT);
        }
        List<String> segs = new ArrayList<>();
        for (String s : path.toLowerCase(Locale.ROOT).split("/")) {
            if (!s.isEmpty()) {
                segs.add(s);
            }
        }
        for (int i = 0; i < segs.size(); i++) {
            Integer n = ENTRIES.get(segs.get(i));
            if (n == null) {
                continue;
            }
            int end = Math.min(segs.size(), i + 1 + n);
            for (int k = end; k + 1 < segs.size(); k += 2) {
                pairs.put(segs.get(k), segs.get(k + 1));
            }
            return String.join("/", segs.subList(i, end));
        }
        return String.join("/", segs);
    }

    static boolean isApi(String key) {
        return key.startsWith("live/") || ENTRIES.containsKey(key.split("/")[0]);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            resp = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.html(500, "<h1>500</h1><pre>" + e + "</pre>");
        }
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(resp.body);
            }
        }
    }

    private Resp dispatch(HttpExchange ex) throws Exception {
        String rawPath = ex.getRequestURI().getPath();
        String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        Map<String, String> headers = new LinkedHashMap<>();
        for (String name : ex.getRequestHeaders().keySet()) {
            headers.put(name.toLowerCase(Locale.ROOT), ex.getRequestHeaders().getFirst(name));
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = headers.getOrDefault("content-type", "");
        Map<String, String> form = new LinkedHashMap<>();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        }
        Map<String, String> pairs = new LinkedHashMap<>();
        String key = routeKey(path, params, pairs);
        for (Map.Entry<String, String> e : pairs.entrySet()) {
            params.putIfAbsent(e.getKey(), e.getValue());
        }
        params.putAll(form);
        Req req = new Req(ex.getRequestMethod(), path, key, params, headers);
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req);
        }
        if (slow > 0 && !key.startsWith("_admin/")) {
            long wait = slow;
            slow = 0;
            Thread.sleep(wait);
        }
        if (fault != null && !key.startsWith("_admin/")) {
            Resp reply = fault;
            fault = null;
            return reply;
        }
        Handler handler = routes.get(key);
        if (handler != null) {
            try {
                return handler.handle(req);
            } catch (ApiError e) {
                return Resp.fail(e.code, e.getMessage());
            }
        }
        Store.StoredFile file = Store.file(path);
        if (file != null) {
            return new Resp(200, file.contentType, file.data);
        }
        if (isApi(key) && !headers.getOrDefault("accept", "").contains("text/html")) {
            return new Resp(404, "text/plain; charset=utf-8", ("no such API: " + key).getBytes(StandardCharsets.UTF_8));
        }
        return Resp.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(path)
                + "</title></head><body><h1>" + escape(path) + "</h1><p>Placeholder page.</p></body></html>");
    }

    /** Parses "a=1&amp;b=2" (URL-encoded, UTF-8) into params; later values win. */
    static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
