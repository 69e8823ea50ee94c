/*
 * Part of the replacement of the app's backend server (see Backend): publishing of posts of every
 * article-like module, dynamics, goods, idle items, supply posts, votes, links and albums, their
 * edit echoes, and the category trees the publish screens (and lists) choose from.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

public final class PublishRoutes implements Routes {

    /** Dynamics one user may publish a day (whetherAllowAdd answers what is left). */
    static final int DYNAMICS_PER_DAY = 5;

    @Override
    public void register(Router r) {
        // categories the browse routes do not serve
        r.add("/index.php/home/enroll/categories", req -> Resp.ok(idNameList("enroll")));
        r.add("/index.php/home/albums/albumsCategory", req -> Resp.ok(cateBean("albums").get("list")));
        // article-like posts
        r.add("/index.php/home/News/releaseNews", req -> publishArticle(req, "news", "top", "title", "article_id"));
        r.add("/index.php/home/content/releaseSimpleLibrary", req -> publishArticle(req, "library", "library", "title", "reply_id"));
        r.add("/index.php/home/Identity/addIdentity", req -> publishArticle(req, "identity", "identity", "shenfen_title", "id"));
        r.add("/index.php/home/PublicWelfare/addPublicWelfare", req -> "3".equals(req.str("weizhi"))
                ? publishArticle(req, "welfare", "welfare", "rongyao_title", "id")
                : publishArticle(req, "works", "works", "rongyao_title", "id"));
        r.add("/index.php/home/course/releaseCourse", req -> publishArticle(req, "course", "course", "title", "article_id"));
        r.add("/index.php/home/Interlocution/addInterlocution", req -> publishArticle(req, "interlocution", "qa", "title", "id"));
        r.add("/index.php/home/api/addVedio", this::publishMedia);
        r.add("/index.php/home/api/vedioDel", this::deleteMedia);
        r.add("/index.php/home/Dynamic/addDynamic", this::publishDynamic);
        r.add("/index.php/home/Dynamic/whetherAllowAdd", this::dynamicLimit);
        r.add("/api.php/user/userNewReview", this::newsReview);
        r.add("/index.php/home/News/releaseNewsEdit", req -> editDetails(req, "news"));
        r.add("/index.php/home/content/releaseLibraryEdit", req -> editDetails(req, "library"));
        r.add("/index.php/home/Identity/IdentityEdit", req -> editDetails(req, "identity"));
        r.add("/index.php/home/PublicWelfare/PublicWelfareEdit", req -> editDetails(req, "works", "welfare"));
        r.add("/index.php/home/course/releaseCourseEdit", req -> editDetails(req, "course"));
        r.add("/index.php/home/Interlocution/InterlocutionEdit", req -> editDetails(req, "interlocution"));
        r.add("/index.php/home/Api/vedioDetailEdit", req -> editDetails(req, "video", "audio"));
        r.add("/index.php/home/dynamic/dynamicEdit", req -> editDetails(req, "dynamic"));
        r.add("/index.php/home/source/releaseSource", this::publishSource);
        r.add("/index.php/home/source/releaseSourceEdit", this::sourceEditDetails);
        r.add("/index.php/home/VoteLibrary/release", this::publishVote);
        // goods
        r.add("/index.php/home/goods/categories", this::goodsCategories);
        r.add("/index.php/home/ReleaseGoods/ReleaseGoods", req -> publishGoods(req, null));
        r.add("/index.php/home/ReleaseGoods/editGoods", req -> publishGoods(req, req.str("goods_id", "")));
        r.add("/index.php/home/ReleaseGoods/goodsEditDisplay", this::goodsEditDetails);
        r.add("/index.php/home/snatch/addSnatch", this::addSnatch);
        // idle items
        r.add("/index.php/home/idle/usedGoodsClassification", this::idleClassification);
        r.add("/index.php/home/idle/usedGoodsLocation", this::idleLocation);
        r.add("/index.php/home/idle/releaseTheUsedGoods", req -> publishIdle(req, null));
        r.add("/index.php/home/idle/usedGoodsEdit", req -> publishIdle(req, req.str("life_id", "")));
        r.add("/index.php/home/idle/usedGoodsEditDisplay", this::idleEditDetails);
        // links and albums
        r.add("/index.php/home/SkipLink/skipLinkPublishment", this::publishLink);
        r.add("/index.php/home/albums/releaseAlbums", this::publishAlbum);
    }

    // ---- categories

    /**
     * The categories of a module, [{id, name, children?}]: those of categories.json (enroll, albums,
     * goods), else the module lists of browse.json that the browse routes serve.
     */
    static JsonArray cates(String module) {
        JsonObject own = Seed.json("categories").getAsJsonObject();
        JsonObject browse = Seed.json("browse").getAsJsonObject().getAsJsonObject("categories");
        return own.has(module) ? own.getAsJsonArray(module)
                : browse.has(module) ? browse.getAsJsonArray(module) : new JsonArray();
    }

    /** The name of the category cateId of module (searched at every level), "" when unknown. */
    public static String cateName(String module, String cateId) {
        JsonObject found = find(cates(module), cateId);
        return found == null ? "" : Json.str(found, "name");
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (Json.str(item, "id").equals(id)) {
                return item;
            }
            if (item.has("children")) {
                JsonObject found = find(item.getAsJsonArray("children"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** CateBean: {list:[{cate_id, cate_name}]}. */
    private static JsonObject cateBean(String module) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cates(module)) {
            JsonObject c = e.getAsJsonObject();
            list.add(Json.obj("cate_id", Json.str(c, "id"), "cate_name", Json.str(c, "name")));
        }
        return Json.obj("list", list);
    }

    private static JsonArray idNameList(String module) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cates(module)) {
            JsonObject c = e.getAsJsonObject();
            list.add(Json.obj("id", Json.str(c, "id"), "name", Json.str(c, "name"), "condition", new JsonArray()));
        }
        return list;
    }

    // ---- posts

    /**
     * The publishing user: the user named by user_id (these calls send no token), who must hold the
     * write_sign the permission call gave out for this module.
     */
    static JsonObject publisher(Req req, String permissionModule) {
        JsonObject user = req.actingUser();
        if (user == null) {
            throw ApiError.fail("请先登录");
        }
        if (!UserRoutes.writeSign(user, permissionModule).equals(req.str("write_sign", ""))) {
            throw ApiError.fail("发布凭证无效，请重新进入发布页面");
        }
        return user;
    }

    /** The content list of a Base64 "content" field: a non-empty JSON array, else a failure. */
    static JsonArray contentList(Req req) {
        JsonElement list;
        try {
            list = req.has("content") ? Json.parse(req.base64("content")) : null;
        } catch (RuntimeException e) {
            list = null;
        }
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ApiError.fail("请输入正文内容");
        }
        return list.getAsJsonArray();
    }

    /** The row to update when idKey names one of this user's posts of module, null for a new post. */
    private static JsonObject editedPost(Req req, String idKey, JsonObject user, String... modules) {
        if (!req.has(idKey)) {
            return null;
        }
        JsonObject row = Content.posts().get(req.str(idKey));
        boolean ok = isModule(row, modules) && Json.str(row, "user_id").equals(Json.str(user, "user_id"));
        if (!ok) {
            throw ApiError.fail("内容不存在或无权修改");
        }
        return row;
    }

    /** True when row is a post of one of modules. */
    static boolean isModule(JsonObject row, String... modules) {
        for (String m : modules) {
            if (row != null && Json.str(row, "module").equals(m)) {
                return true;
            }
        }
        return false;
    }

    /** Title, category, covers and content of a post of module, checked. */
    private static JsonObject postFields(Req req, String module, String titleKey) {
        String title = req.str(titleKey, "").trim();
        if (title.isEmpty()) {
            throw ApiError.fail("请输入标题");
        }
        String cateName = cateName(module, req.str("cate_id", ""));
        if (cateName.isEmpty()) {
            throw ApiError.fail("请选择类型");
        }
        // A supply post in table layout (style 1) sends the literal "format" and its goods rows instead.
        boolean table = module.equals("source") && req.integer("style", 0) == 1;
        JsonObject fields = Json.obj("title", title, "cate_id", req.str("cate_id"), "cate_name", cateName,
                "style", req.integer("style", 0), "content", table ? new JsonArray() : contentList(req));
        String[] covers = req.str("images", "").split(",");
        String[] keys = {"photo", "photo_two", "photo_three"};
        for (int i = 0; i < keys.length; i++) {
            fields.addProperty(keys[i], i < covers.length ? covers[i].trim() : "");
        }
        return fields;
    }

    private static Resp save(JsonObject row, String module, JsonObject user, JsonObject fields) {
        if (row == null) {
            row = Content.insertPost(module, Json.str(user, "user_id"), fields);
            return Resp.ok(Json.obj("id", row.get("id")), "发布成功");
        }
        for (String key : fields.keySet()) {
            row.add(key, fields.get(key));
        }
        row.addProperty("update_time", Content.now());
        return Resp.ok(Json.obj("id", row.get("id")), "修改成功");
    }

    private Resp publishArticle(Req req, String module, String permission, String titleKey, String idKey) {
        JsonObject user = publisher(req, permission);
        JsonObject row = editedPost(req, idKey, user, module);
        JsonObject fields = postFields(req, module, titleKey);
        if (module.equals("library")) {
            fields.addProperty("is_public", req.integer("is_public", 0));
        } else if (module.equals("course")) {
            fields.addProperty("price", price(req));
        } else if (module.equals("interlocution")) {
            fields.addProperty("keywords", req.str("keywords", ""));
            fields.addProperty("profiles", req.str("profiles", ""));
        }
        return save(row, module, user, fields);
    }

    private static String price(Req req) {
        try {
            double price = Double.parseDouble(req.str("price", "0"));
            if (price < 0) {
                throw ApiError.fail("价格不能为负数");
            }
            return price == Math.floor(price) ? String.valueOf((long) price) : String.valueOf(price);
        } catch (NumberFormatException e) {
            throw ApiError.fail("请输入正确的价格");
        }
    }

    /**
     * addVedio serves video and audio alike: content with audio and no video (or editing an audio
     * post) makes an audio post, else video. The media URL of the first video/audio item is kept as "sound".
     */
    private Resp publishMedia(Req req) {
        JsonObject old = req.has("id") ? Content.posts().get(req.str("id")) : null;
        String body = req.has("content") ? String.valueOf(req.base64("content")) : "";
        boolean audio = old != null ? Json.str(old, "module").equals("audio")
                : body.contains("\"audio\"") && !body.contains("\"video\"");
        String module = audio ? "audio" : "video";
        JsonObject user = publisher(req, audio ? "radio" : "video");
        JsonObject row = editedPost(req, "id", user, module);
        JsonObject fields = postFields(req, module, "shipin_title");
        fields.addProperty("price", price(req));
        String sound = "";
        for (JsonElement e : fields.getAsJsonArray("content")) {
            String type = Json.str(e.getAsJsonObject(), "type");
            if (sound.isEmpty() && (type.equals("audio") || type.equals("video"))) {
                sound = Json.str(e.getAsJsonObject(), "content");
            }
        }
        if (sound.isEmpty()) {
            throw ApiError.fail(audio ? "请添加音频" : "请添加视频");
        }
        fields.addProperty("sound", sound);
        return save(row, module, user, fields);
    }

    private Resp deleteMedia(Req req) {
        JsonObject row = Content.posts().get(req.str("id"));
        if (row == null || !Json.str(row, "user_id").equals(req.str("user_id", ""))
                || !(Json.str(row, "module").equals("video") || Json.str(row, "module").equals("audio"))) {
            throw ApiError.fail("内容不存在或无权删除");
        }
        Content.posts().remove(row.get("id"));
        return Resp.ok(Json.obj("id", row.get("id")), "删除成功");
    }

    /**
     * A dynamic: title (diandi_title) and intro (diandi_text); style 1 is text with up to nine
     * pictures ("|"-joined images, no content), else covers + content as other posts.
     */
    private Resp publishDynamic(Req req) {
        JsonObject user = publisher(req, "social");
        JsonObject row = editedPost(req, "id", user, "dynamic");
        if (row == null && dynamicsLeft(user) <= 0) {
            throw ApiError.fail("今日发布动态已达上限");
        }
        String cateName = cateName("dynamic", req.str("cate_id", ""));
        if (cateName.isEmpty()) {
            throw ApiError.fail("请选择类型");
        }
        int style = req.integer("style", 0);
        JsonObject fields = Json.obj("cate_id", req.str("cate_id"), "cate_name", cateName, "style", style,
                "diandi_text", req.str("diandi_text", ""));
        JsonArray photos = new JsonArray();
        for (String p : req.str("images", "").split("\\|")) {
            if (!p.trim().isEmpty()) {
                photos.add(p.trim());
            }
        }
        if (style == 1) {
            if (req.str("diandi_text", "").trim().isEmpty()) {
                throw ApiError.fail("请输入内容");
            }
            if (photos.size() > 9) {
                throw ApiError.fail("最多上传9张图片");
            }
            fields.addProperty("title", req.str("diandi_title", "").trim().isEmpty()
                    ? req.str("diandi_text") : req.str("diandi_title").trim());
            fields.add("content", new JsonArray());
        } else {
            if (req.str("diandi_title", "").trim().isEmpty()) {
                throw ApiError.fail("请输入标题");
            }
            if (photos.size() == 0) {
                throw ApiError.fail("请上传标题图片");
            }
            fields.addProperty("title", req.str("diandi_title").trim());
            fields.add("content", contentList(req));
        }
        fields.add("diandi_photo", photos);
        fields.addProperty("photo", photos.size() > 0 ? photos.get(0).getAsString() : "");
        return save(row, "dynamic", user, fields);
    }

    /**
     * A supply post: the common fields plus intro (profiles), target object, target areas (Base64
     * JSON list, at least one) and goods rows (Base64 JSON [{model, number, wholesale_price,
     * naked_price, note}]).
     */
    private Resp publishSource(Req req) {
        JsonObject user = publisher(req, "source");
        JsonObject row = editedPost(req, "article_id", user, "source");
        JsonObject fields = postFields(req, "source", "title");
        JsonElement areas;
        JsonElement goods;
        try {
            areas = req.has("jobArea") ? Json.parse(req.base64("jobArea")) : null;
            goods = req.has("source_content") ? Json.parse(req.base64("source_content")) : new JsonArray();
        } catch (RuntimeException e) {
            throw ApiError.fail("发布内容格式错误");
        }
        if (areas == null || !areas.isJsonArray() || areas.getAsJsonArray().size() == 0) {
            throw ApiError.fail("请选择发布区域");
        }
        fields.addProperty("profiles", req.str("profiles", ""));
        fields.addProperty("object", req.integer("object", 0));
        fields.add("jobarea", areas);
        if (Json.integer(fields, "style") == 1 && (!goods.isJsonArray() || goods.getAsJsonArray().size() == 0)) {
            throw ApiError.fail("请完善表格内容");
        }
        fields.add("format", goods.isJsonArray() ? goods : new JsonArray());
        return save(row, "source", user, fields);
    }

    /** SourceDetailBean of one's own supply post, as its publish screen refills it. */
    private Resp sourceEditDetails(Req req) {
        JsonObject row = Content.posts().get(req.str("article_id", ""));
        if (!isModule(row, "source") || !Json.str(row, "user_id").equals(req.str("user_id", ""))) {
            throw ApiError.fail("内容不存在或无权修改");
        }
        JsonObject out = Json.pick(row, "title", "user_id", "profiles", "cate_name", "content", "format", "jobarea");
        out.addProperty("id", Json.str(row, "id"));
        out.addProperty("style", Json.integer(row, "style"));
        out.addProperty("object", Json.integer(row, "object"));
        out.addProperty("cate_id", Json.integer(row, "cate_id"));
        out.addProperty("photo", Uploads.url(Json.str(row, "photo")));
        out.addProperty("photo1", Uploads.url(Json.str(row, "photo_two")));
        out.addProperty("photo2", Uploads.url(Json.str(row, "photo_three")));
        for (String key : new String[]{"content", "format", "jobarea"}) {
            if (!out.get(key).isJsonArray()) {
                out.add(key, new JsonArray());
            }
        }
        return Resp.ok(out);
    }

    /**
     * A vote or enrollment (the sign of either module is accepted): category, cover (banner),
     * title, reward, intro content, apply text and a start/end time ("yyyy-MM-dd HH:mm").
     */
    private Resp publishVote(Req req) {
        JsonObject user = req.actingUser();
        if (user == null) {
            throw ApiError.fail("请先登录");
        }
        String sign = req.str("write_sign", "");
        if (!sign.equals(UserRoutes.writeSign(user, "vote")) && !sign.equals(UserRoutes.writeSign(user, "enroll"))) {
            throw ApiError.fail("发布凭证无效，请重新进入发布页面");
        }
        JsonObject row = editedPost(req, "id", user, "vote");
        String cateName = cateName("vote", req.str("cate_id", ""));
        if (cateName.isEmpty()) {
            cateName = cateName("enroll", req.str("cate_id", ""));
        }
        if (cateName.isEmpty()) {
            throw ApiError.fail("请选择分类");
        }
        if (req.str("banner", "").isEmpty()) {
            throw ApiError.fail("请上传标题图片");
        }
        if (req.str("title", "").trim().isEmpty()) {
            throw ApiError.fail("请输入标题");
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        long begin;
        long end;
        try {
            begin = format.parse(req.str("begin_time", "")).getTime() / 1000;
            end = format.parse(req.str("end_time", "")).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw ApiError.fail("请选择开始和结束时间");
        }
        if (end <= begin) {
            throw ApiError.fail("结束时间须晚于开始时间");
        }
        JsonObject fields = Json.obj("title", req.str("title").trim(), "cate_id", req.str("cate_id"), "cate_name", cateName,
                "content", contentList(req), "classify", req.integer("classify", 0), "photo", req.str("banner"),
                "award", req.str("award", ""), "options", req.str("options", ""), "apply_intro", req.str("apply_intro", ""),
                "begin_time", begin, "end_time", end);
        return save(row, "vote", user, fields);
    }

    private static int dynamicsLeft(JsonObject user) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long start = day.getTimeInMillis() / 1000;
        String userId = Json.str(user, "user_id");
        int today = Content.posts().where(row -> Json.str(row, "module").equals("dynamic")
                && Json.str(row, "user_id").equals(userId) && Json.integer(row, "create_time") >= start).size();
        return Math.max(0, DYNAMICS_PER_DAY - today);
    }

    /** {code, msg, data:{limit}}: dynamics the user may still publish today (0 blocks). */
    private Resp dynamicLimit(Req req) {
        JsonObject user = req.actingUser();
        return Resp.ok(Json.obj("limit", user == null ? 0 : dynamicsLeft(user)));
    }

    /** {data:{new_review}}: "1" when the user may publish headlines (real-name certified), else "0". */
    private Resp newsReview(Req req) {
        JsonObject user = req.actingUser();
        boolean certified = user != null && Json.integer(user, "is_degree_license") == 1;
        return Resp.ok(Json.obj("new_review", certified ? "1" : "0"));
    }

    /** The stored fields of one's own post, as the publish screen refills them (NewsEditDetailsBean). */
    private Resp editDetails(Req req, String... modules) {
        String id = req.str("article_id", req.str("reply_id", req.str("id", "")));
        JsonObject row = Content.posts().get(id);
        boolean ok = isModule(row, modules) && Json.str(row, "user_id").equals(req.str("user_id", ""));
        if (!ok) {
            throw ApiError.fail("内容不存在或无权修改");
        }
        JsonObject out = Json.pick(row, "user_id", "cate_name", "keywords", "profiles", "price", "content");
        out.addProperty("id", Json.str(row, "id"));
        out.addProperty("title", Json.str(row, "title"));
        out.addProperty("cate_id", Json.integer(row, "cate_id"));
        out.addProperty("style", Json.integer(row, "style"));
        out.addProperty("is_public", Json.integer(row, "is_public"));
        out.addProperty("photo", Uploads.url(Json.str(row, "photo")));
        out.addProperty("photo_two", Uploads.url(Json.str(row, "photo_two")));
        out.addProperty("photo_three", Uploads.url(Json.str(row, "photo_three")));
        JsonArray photos = new JsonArray();
        if (row.has("diandi_photo") && row.get("diandi_photo").isJsonArray()) {
            for (JsonElement p : row.getAsJsonArray("diandi_photo")) {
                photos.add(Uploads.url(p.getAsString()));
            }
        }
        out.add("diandi_photo", photos);
        if (!row.has("content") || !row.get("content").isJsonArray()) {
            out.add("content", new JsonArray());
        }
        return Resp.ok(out);
    }

    // ---- goods

    static final String[] GOODS_TEXT = {"title", "vsval", "mall_price", "pifa_price", "price", "bdb_price", "use_integral",
            "end_date", "external_url", "snatch_price", "snatch_begin_time", "snatch_end_time"};
    static final String[] GOODS_INT = {"object", "num", "cate_id", "cates_id", "catess_id", "mianyi", "huodong", "yushou",
            "is_xianhou", "is_snatch", "is_pifa", "is_vs1", "is_vs2", "is_vs3", "is_vs4", "is_vs5", "is_vs6", "is_vs7",
            "is_vs8", "is_vs9", "is_vs10", "is_vs11", "is_vs12", "is_vs14", "is_vs15", "is_vs16", "is_vs17"};

    /**
     * The system goods tree (3 levels: prefix_info holds level 2, their cate_list level 3), each
     * with the number of goods of shop_id (all shops when absent) filed under it.
     */
    private Resp goodsCategories(Req req) {
        String shopId = req.str("shop_id", "");
        java.util.List<JsonObject> goods = Content.goods().where(g -> shopId.isEmpty() || Json.str(g, "shop_id").equals(shopId));
        JsonArray out = new JsonArray();
        for (JsonElement e : cates("goods")) {
            out.add(goodsCate(e.getAsJsonObject(), 1, goods));
        }
        return Resp.ok(Json.obj("version", Content.now(), "shop_id", shopId, "categories", out));
    }

    private static JsonObject goodsCate(JsonObject cate, int level, java.util.List<JsonObject> goods) {
        String id = Json.str(cate, "id");
        String key = level == 1 ? "cate_id" : level == 2 ? "cates_id" : "catess_id";
        JsonObject out = Json.obj("cate_id", Integer.parseInt(id), "cate_name", Json.str(cate, "name"), "image", "",
                "num", (int) goods.stream().filter(g -> Json.str(g, key).equals(id)).count());
        JsonArray children = new JsonArray();
        if (cate.has("children")) {
            for (JsonElement c : cate.getAsJsonArray("children")) {
                children.add(goodsCate(c.getAsJsonObject(), level + 1, goods));
            }
        }
        out.add(level == 1 ? "prefix_info" : "cate_list", children);
        return out;
    }

    /**
     * publishGoods / editGoods (editId not null): the shop's certified owner, holding the goods
     * write_sign, stores the goods with its three system categories and its own category.
     */
    private Resp publishGoods(Req req, String editId) {
        JsonObject shop = Content.shops().get(req.str("shop_id"));
        if (shop == null) {
            throw ApiError.fail("请先开通店铺");
        }
        JsonObject user = Users.table().get(Json.str(shop, "user_id"));
        if (user == null || !UserRoutes.writeSign(user, "goods").equals(req.str("write_sign", ""))) {
            throw ApiError.fail("发布凭证无效，请重新进入发布页面");
        }
        if (Json.integer(user, "is_degree_license") != 1) {
            throw ApiError.fail("实名认证通过才能发布商品，请先实名认证");
        }
        JsonObject row = null;
        if (editId != null) {
            row = Content.goods().get(editId);
            if (row == null || !Json.str(row, "shop_id").equals(Json.str(shop, "shop_id"))) {
                throw ApiError.fail("商品不存在或无权修改");
            }
        }
        JsonArray photos = new JsonArray();
        for (String p : req.str("photo", "").split(",")) {
            if (!p.trim().isEmpty()) {
                photos.add(p.trim());
            }
        }
        if (photos.size() == 0) {
            throw ApiError.fail("请上传主图片");
        }
        if (req.str("title", "").trim().isEmpty()) {
            throw ApiError.fail("请输入商品标题");
        }
        if (find(cates("goods"), req.str("cate_id", "")) == null) {
            throw ApiError.fail("请选择分类");
        }
        JsonObject fields = Json.obj("photo", photos);
        for (String key : GOODS_TEXT) {
            fields.addProperty(key, req.str(key, ""));
        }
        for (String key : new String[] {"snatch_price", "use_integral"}) {
            if (req.str(key, "").isEmpty()) {
                fields.addProperty(key, "0"); // number columns: 0 where the form sends nothing
            }
        }
        fields.addProperty("title", req.str("title").trim());
        for (String key : GOODS_INT) {
            fields.addProperty(key, req.integer(key, 0));
        }
        fields.addProperty("shopcate_id", req.str("shopcate_id", "0"));
        JsonArray content = new JsonArray();
        if (req.has("content")) {
            content = contentList(req);
        }
        fields.add("content", content);
        if (row == null) {
            row = Content.insertGoods(shop, fields);
            return Resp.ok(Json.obj("goods_id", row.get("goods_id")), "发布成功");
        }
        for (String key : fields.keySet()) {
            row.add(key, fields.get(key));
        }
        row.addProperty("update_time", Content.now());
        return Resp.ok(Json.obj("goods_id", row.get("goods_id")), "修改成功");
    }

    /** GoodsEditDetails: the stored goods of the caller's shop, as the publish screen refills it. */
    private Resp goodsEditDetails(Req req) {
        JsonObject row = Content.goods().get(req.str("goods_id"));
        if (row == null || !(Json.str(row, "shop_id").equals(req.str("shop_id", ""))
                || Json.str(row, "user_id").equals(req.str("user_id", "")))) {
            throw ApiError.fail("商品不存在或无权修改");
        }
        JsonObject out = Json.pick(row, "goods_id", "shop_id", "content");
        for (String key : GOODS_TEXT) {
            out.addProperty(key, Json.str(row, key));
        }
        for (String key : GOODS_INT) {
            out.addProperty(key, Json.integer(row, key));
        }
        out.addProperty("num", Json.str(row, "num"));
        JsonArray photos = new JsonArray();
        if (row.has("photo") && row.get("photo").isJsonArray()) {
            for (JsonElement p : row.getAsJsonArray("photo")) {
                photos.add(Uploads.url(p.getAsString()));
            }
        }
        out.add("photo", photos);
        String own = Json.str(row, "shopcate_id");
        JsonObject ownCate = own.isEmpty() || own.equals("0") ? null : Store.table("shop_cates", "cate_id").get(own);
        out.add("shopcate_id", ownCate == null ? null : Json.obj("cate_id", Json.integer(ownCate, "cate_id"),
                "cate_name", Json.str(ownCate, "cate_name")));
        JsonObject classification = new JsonObject();
        String[][] levels = {{"one_cate", "cate_id"}, {"two_cate", "cates_id"}, {"three_cate", "catess_id"}};
        for (String[] level : levels) {
            String id = Json.str(row, level[1]);
            classification.add(level[0], Json.obj("cate_id", Json.integer(row, level[1]),
                    "cate_name", cateName("goods", id)));
        }
        out.add("classification", classification);
        if (!out.get("content").isJsonArray()) {
            out.add("content", new JsonArray());
        }
        return Resp.ok(out);
    }

    /**
     * addSnatch: puts goods of the shop on flash sale from snatch_begin_time to snatch_end_time
     * (unix seconds) at snatch_price, which must be below the mall price.
     */
    private Resp addSnatch(Req req) {
        JsonObject goods = Content.goods().get(req.str("goods_id"));
        if (goods == null || !Json.str(goods, "shop_id").equals(req.str("shop_id", ""))) {
            throw ApiError.fail("商品不存在或无权操作");
        }
        double price;
        long begin;
        long end;
        try {
            price = Double.parseDouble(req.str("snatch_price", ""));
            begin = Long.parseLong(req.str("snatch_begin_time", ""));
            end = Long.parseLong(req.str("snatch_end_time", ""));
        } catch (NumberFormatException e) {
            throw ApiError.fail("请输入正确的抢购价和时间");
        }
        if (price <= 0) {
            throw ApiError.fail("请输入正确的抢购价");
        }
        try {
            if (price >= Double.parseDouble(Json.str(goods, "mall_price"))) {
                throw ApiError.fail("抢购价须低于商城价");
            }
        } catch (NumberFormatException e) {
            // no mall price to compare with
        }
        if (end < begin || end < Content.now()) {
            throw ApiError.fail("抢购时间不正确");
        }
        goods.addProperty("is_snatch", 1);
        goods.addProperty("snatch_price", req.str("snatch_price"));
        goods.addProperty("snatch_begin_time", begin);
        goods.addProperty("snatch_end_time", end);
        return Resp.ok(Json.obj("goods_id", goods.get("goods_id")), "发布抢购成功");
    }

    // ---- links and albums

    /** The links of the spaces' link tabs. */
    public static Store.Table links() {
        return Store.table("links", "skip_id");
    }

    /** The albums of the spaces' album tabs. */
    public static Store.Table albums() {
        return Store.table("albums", "albums_id");
    }

    /** The row under idKey of table when the request names one (an edit), checked to be userId's. */
    private static JsonObject ownRow(Store.Table table, Req req, String idKey, String userId) {
        if (!req.has(idKey)) {
            return null;
        }
        JsonObject row = table.get(req.str(idKey));
        if (row == null || !Json.str(row, "user_id").equals(userId)) {
            throw ApiError.fail("内容不存在或无权修改");
        }
        return row;
    }

    /**
     * publishLink: picture, title and a content list whose link item names the URL (all
     * required); skip_id edits that link.
     */
    private Resp publishLink(Req req) {
        JsonObject user = req.actingUser();
        if (user == null) {
            throw ApiError.fail("请先登录");
        }
        String userId = Json.str(user, "user_id");
        JsonObject row = ownRow(links(), req, "skip_id", userId);
        String photo = req.str("photo", row == null ? "" : Json.str(row, "photo"));
        if (photo.isEmpty()) {
            throw ApiError.fail("图片不能为空");
        }
        if (req.str("title", "").trim().isEmpty()) {
            throw ApiError.fail("标题不能为空");
        }
        JsonArray content = contentList(req);
        JsonObject link = null;
        for (JsonElement e : content) {
            JsonObject item = e.getAsJsonObject();
            if (Json.str(item, "type").equals("link")) {
                try {
                    link = Json.parse(Json.str(item, "content")).getAsJsonObject();
                } catch (RuntimeException ex) {
                    link = null;
                }
            }
        }
        if (link == null || Json.str(link, "link_url").trim().isEmpty()) {
            throw ApiError.fail("网址链接不能为空");
        }
        JsonObject fields = Json.obj("user_id", userId, "title", req.str("title").trim(), "photo", photo,
                "content", content, "link_name", Json.str(link, "link_name"), "link_url", Json.str(link, "link_url").trim(),
                "update_time", Content.now());
        if (row == null) {
            fields.addProperty("create_time", Content.now());
            row = links().insert(fields);
            return Resp.ok(Json.obj("skip_id", row.get("skip_id")), "发布成功");
        }
        for (String key : fields.keySet()) {
            row.add(key, fields.get(key));
        }
        return Resp.ok(Json.obj("skip_id", row.get("skip_id")), "修改成功");
    }

    /**
     * publishAlbum: title, an album category and a Base64 JSON list of at least one photo/video
     * ({url, videoUrl, title}); albums_id edits that album.
     */
    private Resp publishAlbum(Req req) {
        JsonObject user = req.actingUser();
        if (user == null) {
            throw ApiError.fail("请先登录");
        }
        String userId = Json.str(user, "user_id");
        JsonObject row = ownRow(albums(), req, "albums_id", userId);
        if (req.str("title", "").trim().isEmpty()) {
            throw ApiError.fail("相册标题不能为空");
        }
        String cateName = cateName("albums", req.str("cate_id", ""));
        if (cateName.isEmpty()) {
            throw ApiError.fail("请选择相册分类");
        }
        JsonElement photos;
        try {
            photos = req.has("photo") ? Json.parse(req.base64("photo")) : null;
        } catch (RuntimeException e) {
            photos = null;
        }
        if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() == 0) {
            throw ApiError.fail("请至少上传一张相片");
        }
        JsonObject fields = Json.obj("user_id", userId, "title", req.str("title").trim(), "cate_id", req.str("cate_id"),
                "cate_name", cateName, "content", req.str("content", ""), "photo", photos, "update_time", Content.now());
        if (row == null) {
            fields.addProperty("create_time", Content.now());
            row = albums().insert(fields);
            return Resp.ok(Json.obj("albums_id", row.get("albums_id")), "发布成功");
        }
        for (String key : fields.keySet()) {
            row.add(key, fields.get(key));
        }
        return Resp.ok(Json.obj("albums_id", row.get("albums_id")), "修改成功");
    }

    // ---- idle items

    static final String[] IDLE_FIELDS = {"title", "city_id", "cate_id", "area_id", "business_id", "text1", "text2", "text3",
            "text4", "num1", "num2", "num3", "select1", "select2", "select3", "select4", "select5", "intro", "moshi", "photo",
            "photo1", "photo2", "addr", "numv"};

    /** The sub-category cateId of the idle types: {id, name, parent}, or null. */
    static JsonObject idleSubCate(String cateId) {
        JsonObject subs = Seed.json("categories").getAsJsonObject().getAsJsonObject("idle_sub");
        for (String top : subs.keySet()) {
            for (JsonElement e : subs.getAsJsonArray(top)) {
                if (Json.str(e.getAsJsonObject(), "id").equals(cateId)) {
                    JsonObject out = e.getAsJsonObject().deepCopy();
                    out.addProperty("parent", top);
                    return out;
                }
            }
        }
        return null;
    }

    /**
     * usedGoodsClassification serves two calls with the same field: for an idle type (top id) the
     * list of its categories, for a category the publish form schema ({extra_key: []}: the
     * condition and price rows, no choice rows).
     */
    private Resp idleClassification(Req req) {
        String cateId = req.str("cate_id", "");
        JsonObject subs = Seed.json("categories").getAsJsonObject().getAsJsonObject("idle_sub");
        if (subs.has(cateId)) {
            JsonArray out = new JsonArray();
            for (JsonElement e : subs.getAsJsonArray(cateId)) {
                out.add(Json.obj("cate_id", Json.str(e.getAsJsonObject(), "id"), "cate_name", Json.str(e.getAsJsonObject(), "name")));
            }
            return Resp.ok(out);
        }
        if (idleSubCate(cateId) == null) {
            throw ApiError.fail("分类不存在");
        }
        return Resp.ok(Json.obj("extra_key", new JsonArray()));
    }

    /** usedGoodsLocation: the districts of city_id, or the business areas of area_id. */
    private Resp idleLocation(Req req) {
        JsonArray out = new JsonArray();
        if (req.has("city_id")) {
            String city = req.str("city_id");
            for (JsonObject area : Places.all("area")) {
                if (Json.str(area, "parent_id").equals(city)) {
                    out.add(Json.obj("area_id", Json.str(area, "id"), "area_name", Json.str(area, "name")));
                }
            }
            return Resp.ok(out);
        }
        String areaId = req.str("area_id", "");
        if (Places.get("area", areaId) == null) {
            throw ApiError.fail("请先选择地区");
        }
        for (JsonElement e : cates("idle_business")) {
            JsonObject b = e.getAsJsonObject();
            out.add(Json.obj("business_id", areaId + Json.str(b, "id"), "business_name", Json.str(b, "name"), "area_id", areaId));
        }
        return Resp.ok(out);
    }

    /**
     * The name of the idle item's business area (its business_id is the district id followed by
     * the idle_business id, as usedGoodsLocation hands it out), else of its district.
     */
    static String idleBusinessName(JsonObject row) {
        for (JsonElement e : cates("idle_business")) {
            JsonObject b = e.getAsJsonObject();
            if (Json.str(row, "business_id").equals(Json.str(row, "area_id") + Json.str(b, "id"))) {
                return Json.str(b, "name");
            }
        }
        return Places.name("area", Json.str(row, "area_id"));
    }

    /** publishIdle / editIdle (editId not null): checked fields of the user's idle item. */
    private Resp publishIdle(Req req, String editId) {
        JsonObject user = req.actingUser();
        if (user == null) {
            throw ApiError.fail("请先登录");
        }
        String userId = Json.str(user, "user_id");
        JsonObject row = null;
        if (editId != null) {
            row = Content.idle().get(editId);
            if (row == null || !Json.str(row, "user_id").equals(userId)) {
                throw ApiError.fail("闲置不存在或无权修改");
            }
        }
        if (req.str("photo", "").isEmpty()) {
            throw ApiError.fail("请上传标题图片");
        }
        if (req.str("title", "").trim().isEmpty()) {
            throw ApiError.fail("请输入标题");
        }
        if (idleSubCate(req.str("cate_id", "")) == null) {
            throw ApiError.fail("请选择分类");
        }
        JsonObject area = Places.get("area", req.str("area_id", ""));
        if (area == null || !req.str("business_id", "").startsWith(req.str("area_id"))) {
            throw ApiError.fail("地区不能为空");
        }
        if (req.str("addr", "").trim().isEmpty()) {
            throw ApiError.fail("详细地址不能为空");
        }
        if (req.str("intro", "").trim().isEmpty()) {
            throw ApiError.fail("基本描述不能为空");
        }
        JsonObject fields = new JsonObject();
        for (String key : IDLE_FIELDS) {
            fields.addProperty(key, req.str(key, ""));
        }
        fields.addProperty("title", req.str("title").trim());
        fields.addProperty("city_id", Json.str(area, "parent_id"));
        fields.add("content", contentList(req));
        if (row == null) {
            row = Content.insertIdle(userId, fields);
            return Resp.ok(Json.obj("life_id", row.get("life_id")), "发布成功");
        }
        for (String key : fields.keySet()) {
            row.add(key, fields.get(key));
        }
        return Resp.ok(Json.obj("life_id", row.get("life_id")), "修改成功");
    }

    /**
     * IdleEditInfo of one's idle item; content is sent as JSON text. The edit screen sends
     * (user id, item id) in the two fields, so either order is accepted.
     */
    private Resp idleEditDetails(Req req) {
        JsonObject row = null;
        String[][] orders = {{req.str("life_id", ""), req.str("user_id", "")}, {req.str("user_id", ""), req.str("life_id", "")}};
        for (String[] o : orders) {
            JsonObject candidate = Content.idle().get(o[0]);
            if (row == null && candidate != null && Json.str(candidate, "user_id").equals(o[1])) {
                row = candidate;
            }
        }
        if (row == null) {
            throw ApiError.fail("闲置不存在或无权修改");
        }
        JsonObject out = Json.pick(row, "life_id", "cate_id", "title", "area_id", "business_id", "addr", "intro", "moshi",
                "num1", "num2", "numv", "photo", "photo1", "photo2", "select1", "select2", "select3", "text1");
        for (String key : new String[]{"photo", "photo1", "photo2"}) {
            out.addProperty(key, Uploads.url(Json.str(row, key)));
        }
        out.addProperty("content", Json.str(row, "content"));
        return Resp.ok(out);
    }
}
