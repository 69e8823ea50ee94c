/*
 * Part of the replacement of the app's backend server (see Backend): the customer-service
 * suggestion board and feedback, complaints (reports), share info and the live host
 * ("?svc=live&cmd=...").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: suggests(id; user_id, title, type_id, image [keys], audio [keys], create_time),
 * suggest_replies(id; sid, uid, to_user_id, content, create_time), complaints(id; support_id, pid,
 * user_id, position_url, attach, passive_user_id, passive_shop_id, model_type, title, image,
 * content, status, create_time), shares(id; url), live_rooms(roomnum; user_id, groupid, title,
 * cover, cate_id, status 0 created / 1 live / 2 ended, members [user ids], browse_num,
 * start_time, end_time). Fixed lists come from social.json.
 */
public final class SocialRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("/api.php/Suggest/categories", this::suggestCates);
        r.add("/api.php/Suggest/getList", this::suggestList);
        r.add("/api.php/Suggest/commentList", this::suggestReplies);
        r.add("/api.php/Suggest/comment", this::suggestReply);
        r.add("/api.php/Suggest/del", this::suggestDelete);
        r.add("/api.php/Suggest/add", this::feedback);
        r.add("/api.php/TechnicalSupport/infoComplaintList", this::complainReasons);
        r.add("/api.php/TechnicalSupport/complaint", this::complain);
        r.add("/api.php/user/tsComplaintList", this::complaintList);
        r.add("/api.php/normal/share", this::share);
        r.add("/api.php/normal/shortLink", this::shortLink);
        r.add("/Api/shareJson", this::shareJson);
        r.add("?svc=live&cmd=cate", this::liveCates);
        r.add("?svc=live&cmd=create", this::liveCreate);
        r.add("?svc=live&cmd=reportroom", this::liveReport);
        r.add("?svc=live&cmd=reportmemid", this::liveMember);
        r.add("?svc=live&cmd=roomidlist", this::liveMembers);
        r.add("?svc=live&cmd=exitroom", this::liveExit);
        r.add("?svc=live&cmd=userlist", this::liveList);
    }

    static Store.Table suggests() {
        return Store.table("suggests", "id");
    }

    static Store.Table replies() {
        return Store.table("suggest_replies", "id");
    }

    static Store.Table complaints() {
        return Store.table("complaints", "id");
    }

    static Store.Table rooms() {
        return Store.table("live_rooms", "roomnum");
    }

    private static JsonObject seed() {
        return Seed.json("social").getAsJsonObject();
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    // ---- suggestion board

    private Resp suggestCates(Req req) {
        return Resp.ok(seed().get("suggest_cates"));
    }

    private static String cateName(String typeId) {
        for (JsonElement e : seed().getAsJsonArray("suggest_cates")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(typeId)) {
                return Json.str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static JsonArray urls(JsonObject row, String key) {
        JsonArray out = new JsonArray();
        if (row.has(key) && row.get(key).isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray(key)) {
                out.add(Uploads.url(e.getAsString()));
            }
        }
        return out;
    }

    private static JsonObject replyRow(JsonObject reply) {
        JsonObject from = Users.table().get(Json.str(reply, "uid"));
        JsonObject to = Users.table().get(Json.str(reply, "to_user_id"));
        JsonObject out = Json.obj("id", Json.str(reply, "id"), "sid", Json.str(reply, "sid"),
                "content", Json.str(reply, "content"), "create_time", time(reply.get("create_time").getAsLong()),
                "praise", "0");
        person(out, from, "uid", "uface", "uname", "uactp");
        person(out, to, "t_uid", "t_uface", "t_uname", "t_uactp");
        return out;
    }

    private static void person(JsonObject out, JsonObject user, String id, String face, String name, String type) {
        if (user == null) {
            return;
        }
        out.addProperty(id, Json.str(user, "user_id"));
        out.addProperty(face, Uploads.url(Json.str(user, "face")));
        out.addProperty(name, Content.name(user));
        out.addProperty(type, Json.str(user, "account_type"));
    }

    private static List<JsonObject> repliesOf(String sid) {
        return replies().where("sid", sid);
    }

    private static JsonObject suggestRow(JsonObject row) {
        JsonObject user = Content.author(row);
        String typeId = Json.str(row, "type_id");
        List<JsonObject> rs = repliesOf(Json.str(row, "id"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject r : rs.subList(0, Math.min(2, rs.size()))) {
            shown.add(replyRow(r));
        }
        JsonObject comment = Json.obj("totalPage", String.valueOf((rs.size() + 1) / 2), "show_limit", "2",
                "data", Json.arr(shown));
        return Json.obj("id", Json.str(row, "id"), "type_id", typeId, "type_name", cateName(typeId),
                "title", Json.str(row, "title"), "uname", Content.name(user),
                "face", Uploads.url(Json.str(user, "face")), "user_id", Json.str(row, "user_id"),
                "create_time", time(row.get("create_time").getAsLong()),
                "account_type", Json.str(user, "account_type"),
                "image", urls(row, "image"), "audio", urls(row, "audio"), "comment", comment);
    }

    private Resp suggestList(Req req) {
        String typeId = req.str("type_id", "");
        String keyword = req.str("keyword", "");
        List<JsonObject> rows = newestFirst(suggests().where(row ->
                (typeId.isEmpty() || typeId.equals("0") || typeId.equals(Json.str(row, "type_id")))
                        && (keyword.isEmpty() || Json.str(row, "title").contains(keyword))));
        JsonObject page = Paging.page(rows, req.page(), "data");
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("data")) {
            out.add(suggestRow(e.getAsJsonObject()));
        }
        page.add("data", out);
        return Resp.ok(page);
    }

    private Resp suggestReplies(Req req) {
        JsonObject post = suggests().get(req.str("id"));
        if (post == null) {
            throw ApiError.fail("该反馈已删除");
        }
        JsonObject page = Paging.page(repliesOf(Json.str(post, "id")), req.page(), "data");
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("data")) {
            out.add(replyRow(e.getAsJsonObject()));
        }
        page.add("data", out);
        page.add("info", suggestRow(post));
        return Resp.ok(page);
    }

    private Resp suggestReply(Req req) {
        JsonObject user = req.requireUser();
        String content = req.str("content", "").trim();
        if (content.isEmpty()) {
            throw ApiError.fail("请输入回复内容");
        }
        JsonObject post = suggests().get(req.str("id"));
        if (post == null) {
            throw ApiError.fail("该反馈已删除");
        }
        JsonObject reply = replies().insert(Json.obj("sid", Json.str(post, "id"), "uid", Json.str(user, "user_id"),
                "to_user_id", req.str("to_user_id", ""), "content", content, "create_time", Content.now()));
        return Resp.ok(Json.obj("id", Json.str(reply, "id")), "回复成功");
    }

    /** Deletes the user's own suggestion (with its replies), else the user's own reply of that id. */
    private Resp suggestDelete(Req req) {
        String uid = Json.str(req.requireUser(), "user_id");
        String id = req.str("id", "");
        JsonObject post = suggests().get(id);
        if (post != null && uid.equals(Json.str(post, "user_id"))) {
            suggests().remove(id);
            replies().removeWhere(r -> Json.str(r, "sid").equals(id));
            return Resp.ok("", "删除成功");
        }
        JsonObject reply = replies().get(id);
        if (reply != null && uid.equals(Json.str(reply, "uid"))) {
            replies().remove(id);
            return Resp.ok("", "删除成功");
        }
        throw ApiError.fail("只能删除自己发布的内容");
    }

    private static JsonArray keys(String joined) {
        JsonArray out = new JsonArray();
        for (String k : joined == null ? new String[0] : joined.split(",")) {
            if (!k.trim().isEmpty()) {
                out.add(k.trim());
            }
        }
        return out;
    }

    private Resp feedback(Req req) {
        JsonObject user = req.requireUser();
        String title = req.str("title", "").trim();
        if (title.isEmpty()) {
            throw ApiError.fail("请填写反馈内容");
        }
        suggests().insert(Json.obj("user_id", Json.str(user, "user_id"), "title", title,
                "type_id", req.str("type_id", "2"), "image", keys(req.str("image")), "audio", keys(req.str("audio")),
                "create_time", Content.now()));
        return Resp.ok("", "提交成功，感谢您的反馈");
    }

    // ---- complaints

    private static String position(String pid) {
        JsonObject positions = seed().getAsJsonObject("complain_positions");
        return positions.has(pid) ? positions.get(pid).getAsString() : positions.get("1").getAsString();
    }

    private Resp complainReasons(Req req) {
        JsonObject all = seed().getAsJsonObject("complain_reasons");
        String pid = req.str("pid", "1");
        return Resp.ok(all.has(pid) ? all.get(pid) : all.get("1"));
    }

    /** The reason of this id: {pid, name}, or null. */
    private static JsonObject reason(String supportId) {
        for (Map.Entry<String, JsonElement> group : seed().getAsJsonObject("complain_reasons").entrySet()) {
            for (JsonElement head : group.getValue().getAsJsonArray()) {
                for (JsonElement r : head.getAsJsonObject().getAsJsonArray("list")) {
                    if (Json.str(r.getAsJsonObject(), "id").equals(supportId)) {
                        return Json.obj("pid", group.getKey(), "name", Json.str(r.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return null;
    }

    private Resp complain(Req req) {
        JsonObject reason = reason(req.str("support_id", ""));
        if (reason == null) {
            throw ApiError.fail("请选择投诉原因");
        }
        JsonObject user = req.actingUser();
        if (user == null) {
            throw new ApiError(-2, "请先登录");
        }
        String attach = req.has("attach") ? req.base64("attach") : "";
        complaints().insert(Json.obj("support_id", req.str("support_id"), "pid", Json.str(reason, "pid"),
                "type_title", Json.str(reason, "name"), "user_id", Json.str(user, "user_id"),
                "position_url", req.str("position_url", ""), "attach", attach,
                "passive_user_id", req.str("passive_user_id", ""), "passive_shop_id", req.str("passive_shop_id", ""),
                "model_type", req.str("model_type", ""), "title", req.str("title", ""),
                "image", req.str("image", ""), "content", req.str("content", ""), "status", "0",
                "create_time", Content.now()));
        return Resp.ok("", "投诉成功");
    }

    private Resp complaintList(Req req) {
        String passive = req.str("passive_user_id", "");
        String pid = req.str("id", "");
        List<JsonObject> rows = newestFirst(complaints().where(c ->
                (passive.isEmpty() || passive.equals(Json.str(c, "passive_user_id")))
                        && (pid.isEmpty() || pid.equals(Json.str(c, "pid")))));
        JsonObject page = Paging.page(rows, req.page(), "data");
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject from = Content.author(c);
            JsonObject attach;
            try {
                attach = Json.parse(Json.str(c, "attach")).getAsJsonObject();
            } catch (RuntimeException ex) {
                attach = new JsonObject();
            }
            // the target's id: the page's own (goods_id, article_id ...), else the reported user
            if (!attach.has("id") && !attach.has("goods_id") && !attach.has("article_id")
                    && !attach.has("reply_id") && !attach.has("trade_id")) {
                attach.addProperty("id", Json.str(c, "passive_user_id"));
            }
            attach.addProperty("user_id", Json.str(c, "passive_user_id"));
            out.add(Json.obj("id", Json.str(c, "id"), "uname", Content.name(from),
                    "face", Uploads.url(Json.str(from, "face")), "content", Json.str(c, "content"),
                    "image", Uploads.url(Json.str(c, "image")), "create_time", time(c.get("create_time").getAsLong()),
                    "status", Json.str(c, "status"), "type_title", Json.str(c, "type_title"), "pid", Json.str(c, "pid"),
                    "model_type", Json.str(c, "model_type"), "title", Json.str(c, "title"),
                    "user_id", Json.str(c, "user_id"), "account_type", Json.str(from, "account_type"),
                    "attach", attach));
        }
        page.add("data", out);
        page.addProperty("title", pid.isEmpty() ? "投诉" : position(pid));
        return Resp.ok(page);
    }

    // ---- share

    /** The "/k/v" pairs of the page address's path ("/goods_id/3" gives goods_id=3) and its query. */
    private static Map<String, String> pairs(String url) {
        Map<String, String> out = new LinkedHashMap<>();
        URI uri;
        try {
            uri = URI.create(url.trim().replace(" ", "%20"));
        } catch (IllegalArgumentException e) {
            return out;
        }
        String[] segs = (uri.getPath() == null ? "" : uri.getPath()).replace(".html", "").split("/");
        for (int i = 1; i + 1 < segs.length; i++) {
            out.put(segs[i], segs[i + 1]);
        }
        Router.parseForm(uri.getRawQuery(), out);
        return out;
    }

    /** Share info computed from what the page shows: goods, a post, or a user (invite or space). */
    private static JsonObject shareInfo(String pageUrl, String goodsId, String postId, String userId) {
        String title = "";
        String desc = "";
        String image = "";
        JsonObject goods = goodsId == null ? null : Content.goods().get(goodsId);
        JsonObject post = postId == null ? null : Content.posts().get(postId);
        JsonObject user = userId == null ? null : Users.table().get(userId);
        if (goods != null) {
            title = Json.str(goods, "title");
            desc = "￥" + Json.str(goods, "mall_price");
            JsonArray photos = goods.has("photo") && goods.get("photo").isJsonArray() ? goods.getAsJsonArray("photo") : null;
            image = photos != null && photos.size() > 0 ? Uploads.url(photos.get(0).getAsString()) : "";
        } else if (post != null) {
            title = Json.str(post, "title");
            desc = Json.str(post, "profiles");
            image = Uploads.url(Json.str(post, "photo"));
        } else if (user != null) {
            title = Content.name(user) + (pageUrl.contains("mregister") ? "邀请您加入" : "的空间");
            image = Uploads.url(Json.str(user, "face"));
        }
        String local = pageUrl.replaceFirst("^https?://[^/?#]*\\.example(?=[/?#]|$)/?", Backend.baseUrl());
        JsonObject link = Store.table("shares", "id").insert(Json.obj("url", local));
        return Json.obj("title", title, "desc", desc, "url", local, "imgsrc", image, "imagePath", "",
                "shorturl", Backend.baseUrl() + "api.php/normal/shortLink/id/" + Json.str(link, "id"));
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (p.containsKey(k) && !p.get(k).isEmpty()) {
                return p.get(k);
            }
        }
        return null;
    }

    private Resp share(Req req) {
        String url = req.has("url") ? req.base64("url").trim() : "";
        if (url.isEmpty()) {
            throw ApiError.fail("缺少分享地址");
        }
        Map<String, String> p = pairs(url);
        return Resp.raw(shareInfo(url, first(p, "goods_id"), first(p, "article_id", "id"),
                first(p, "fuid", "user_id", "uid")));
    }

    /** toyun:// links of web pages: mm = kind ("goods" or a post module), idid = its id, aa = user. */
    private Resp shareJson(Req req) {
        String kind = req.str("mm", "");
        String id = req.str("idid", "");
        String page = Backend.baseUrl() + kind + "/id/" + id;
        return Resp.raw(shareInfo(page, kind.equals("goods") ? id : null, kind.equals("goods") ? null : id,
                req.str("aa")));
    }

    private Resp shortLink(Req req) {
        JsonObject link = Store.table("shares", "id").get(req.str("id"));
        if (link == null) {
            return Resp.html(404, "<h1>404</h1>");
        }
        return new Resp(302, "text/plain; charset=utf-8", new byte[0]).header("Location", Json.str(link, "url"));
    }

    // ---- live host: replies are {"code":0,"msg":..,"data":..}, parsed by the app with Gson

    private Resp liveCates(Req req) {
        return Resp.ok(Json.obj("list", seed().get("live_cates")));
    }

    private static JsonObject room(Req req) {
        JsonObject room = rooms().get(req.str("roomnum"));
        if (room == null) {
            throw ApiError.fail("房间不存在");
        }
        return room;
    }

    private Resp liveCreate(Req req) {
        JsonObject user = Users.table().get(req.str("id"));
        if (user == null) {
            throw ApiError.fail("请先登录");
        }
        JsonObject room = rooms().insert(Json.obj("user_id", Json.str(user, "user_id"), "title", "", "cover", "",
                "cate_id", "", "status", 0, "members", new JsonArray(), "browse_num", 0,
                "start_time", 0, "end_time", 0));
        room.addProperty("groupid", Json.integer(room, "roomnum"));
        return Resp.ok(Json.obj("roomnum", room.get("roomnum"), "groupid", room.get("groupid"),
                "user_id", Json.str(user, "user_id")));
    }

    private Resp liveReport(Req req) {
        JsonObject room = room(req);
        if (!Json.str(room, "user_id").equals(req.str("id", ""))) {
            throw ApiError.fail("不是该房间的主播");
        }
        room.addProperty("title", req.str("title", ""));
        room.addProperty("cover", req.str("cover", ""));
        room.addProperty("cate_id", req.str("cate_id", ""));
        room.addProperty("status", 1);
        room.addProperty("start_time", Content.now());
        return Resp.ok("");
    }

    private Resp liveMember(Req req) {
        JsonObject room = room(req);
        String id = req.str("id", "");
        JsonArray members = room.getAsJsonArray("members");
        JsonArray out = new JsonArray();
        for (JsonElement e : members) {
            if (!e.getAsString().equals(id)) {
                out.add(e);
            }
        }
        if (req.integer("operate", 0) == 0 && !id.isEmpty()) {
            out.add(id);
            room.addProperty("browse_num", Json.integer(room, "browse_num") + 1);
        }
        room.add("members", out);
        return Resp.ok("");
    }

    private Resp liveMembers(Req req) {
        JsonObject room = room(req);
        JsonArray members = room.getAsJsonArray("members");
        int from = Math.max(0, req.integer("index", 0));
        int to = Math.min(members.size(), from + Math.max(1, req.integer("size", 10)));
        JsonArray ids = new JsonArray();
        for (int i = from; i < to; i++) {
            ids.add(Json.obj("id", members.get(i).getAsString()));
        }
        return Resp.ok(Json.obj("idlist", ids));
    }

    private Resp liveExit(Req req) {
        JsonObject room = room(req);
        if (!Json.str(room, "user_id").equals(req.str("id", ""))) {
            throw ApiError.fail("不是该房间的主播");
        }
        room.addProperty("status", 2);
        room.addProperty("end_time", Content.now());
        room.add("members", new JsonArray());
        return Resp.ok("");
    }

    private Resp liveList(Req req) {
        String uid = req.str("id", "");
        List<JsonObject> rows = newestFirst(rooms().where(r ->
                Json.str(r, "user_id").equals(uid) && Json.integer(r, "status") > 0));
        JsonObject page = Paging.page(rows, req.page(), "list");
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject user = Content.author(r);
            long start = r.get("start_time").getAsLong();
            long end = Json.integer(r, "status") == 2 ? r.get("end_time").getAsLong() : Content.now();
            long d = Math.max(0, end - start);
            out.add(Json.obj("uid", Json.str(r, "user_id"), "roomnum", r.get("roomnum"), "title", Json.str(r, "title"),
                    "cover", Uploads.url(Json.str(r, "cover")), "face", Uploads.url(Json.str(user, "face")),
                    "nickname", Content.name(user), "browse_num", r.get("browse_num"),
                    "duration", String.format("%02d:%02d:%02d", d / 3600, d / 60 % 60, d % 60),
                    "file_size", "", "play_url", "", "start_time", time(start), "status", r.get("status")));
        }
        page.add("list", out);
        return Resp.ok(page);
    }
}
