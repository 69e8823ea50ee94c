/*
 * Part of the replacement of the app's backend server (see Backend): the detail pages of posts
 * (every article-like module of the posts table) with their comments and praise.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DetailRoutes implements Routes {

    /** Text shown instead of a paid post's content to viewers who have not bought it. */
    static final String PAID_TEXT = "付费内容，购买后可阅读";

    @Override
    public void register(Router r) {
        // module(s), then per call: path and the parameter that carries the post (or comment) id
        module(r, "news", "/index.php/home/News/newsDetail", "article_id", "/index.php/home/news/newsCommentList", "news_id",
                "/index.php/home/news/newsComment", "news_id", "/index.php/home/news/newsCommentPraise", "news_id", null, null);
        module(r, "library", "/index.php/home/content/libraryDetail", "reply_id", "/index.php/home/content/libraryCommentList",
                "reply_id", "/index.php/home/content/libraryComment", "reply_id", "/index.php/home/content/libraryCommentPraise",
                "reply_id", null, null);
        module(r, "identity", "/index.php/home/Identity/IdentityDetails", "id", "/index.php/home/Identity/IdentityCommentList",
                "article_id", "/index.php/home/Identity/IdentityComment", "article_id", "/index.php/home/Identity/IdentityLike",
                "id", "/index.php/home/Identity/IdentityCommentLike", "id");
        module(r, "works,welfare", "/index.php/home/PublicWelfare/PublicWelfareDetail", "article_id",
                "/index.php/home/PublicWelfare/PublicWelfareCommentList", "article_id",
                "/index.php/home/PublicWelfare/PublicWelfareComment", "article_id",
                "/index.php/home/PublicWelfare/PublicWelfareLike", "id", "/index.php/home/PublicWelfare/PublicWelfareCommentLike", "id");
        module(r, "course", "/index.php/home/course/courseDetail", "article_id", "/index.php/home/course/courseCommentList",
                "news_id", "/index.php/home/course/courseComment", "news_id", "/index.php/home/course/courseCommentPraise",
                "news_id", null, null);
        module(r, "interlocution", "/index.php/home/Interlocution/InterlocutionDetail", "trade_id",
                "/index.php/home/Interlocution/InterlocutionCommentList", "trade_id", "/index.php/home/Interlocution/InterlocutionComment",
                "trade_id", "/index.php/home/Interlocution/InterlocutionLike", "id",
                "/index.php/home/Interlocution/InterlocutionCommentLike", "id");
        module(r, "video,audio", "/index.php/home/api/vedioDetail", "id", "/index.php/home/Api/vedioCommentList", "id",
                "/index.php/home/api/vedioComment", "shipin_id", "/index.php/home/Api/vedioCommentPraise", "id",
                "/index.php/home/Api/vedioReplyCommentPraise", "comment_id");
        module(r, "dynamic", "/index.php/home/dynamic/dynamicDetail", "id", "/index.php/home/dynamic/dynamicCommentList",
                "article_id", "/index.php/home/Dynamic/dynamicComment", "article_id", "/index.php/home/dynamic/dynamicLike", "id",
                "/index.php/home/dynamic/dynamicCommentLike", "id");
        module(r, "source", "/index.php/home/source/sourceDetail", "article_id", "/index.php/home/source/sourceCommentList",
                "news_id", "/index.php/home/source/sourceComment", "news_id", "/index.php/home/source/sourceCommentPraise",
                "news_id", null, null);
        r.add("/index.php/home/content/commentPraise", req -> praiseComment(req, "comment_id"));
        r.add("/index.php/home/shop/copyDynamic", req -> copyPost(req, "dynamic"));
        r.add("index.php/home/shop/oneButtonCopy", req -> copyPost(req,
                req.str("type", "").equals("shenfen") ? "identity" : req.str("type", "").equals("rongyao") ? "works" : req.str("type", "")));
        r.add("/index.php/home/Idle/usedGoodsDetails", this::idleDetail);
        r.add("/index.php/home/api/getGoodsDetail", this::goodsDetail);
        r.add("/index.php/home/goods/comment", this::goodsReviews);
        r.add("/index.php/home/shop/copyGoods", req -> copyGoods(req, req.str("user_id", "")));
        r.add("/index.php/home/shop/copypressGoods", req -> copyGoods(req, req.str("user_id", "")));
        r.add("/index.php/home/Idle/usedGoodsPraise", this::idlePraise);
        r.add("/index.php/home/idle/leaveAMessage", this::idleMessage);
        r.add("/index.php/home/idle/displayOfLeaveAMessage", this::idleMessages);
    }

    /** Comments {id, module, item_id, user_id, content, praised_by, praise_num, create_time}. */
    public static Store.Table comments() {
        return Store.table("comments", "id");
    }

    private void module(Router r, String modules, String detail, String detailId, String list, String listId,
                        String comment, String commentId, String praise, String praiseId,
                        String commentPraise, String commentPraiseId) {
        String[] kinds = modules.split(",");
        r.add(detail, req -> detail(req, post(req, detailId, kinds)));
        r.add(list, req -> commentList(req, post(req, listId, kinds)));
        r.add(comment, req -> comment(req, post(req, commentId, kinds)));
        r.add(praise, req -> praise(req, post(req, praiseId, kinds)));
        if (commentPraise != null) {
            r.add(commentPraise, req -> praiseComment(req, commentPraiseId));
        }
    }

    /** The post of one of the modules named by the id parameter; "内容不存在" when none. */
    static JsonObject post(Req req, String idKey, String... modules) {
        for (String module : modules) {
            JsonObject row = Content.post(module, req.str(idKey, ""));
            if (row != null) {
                return row;
            }
        }
        throw ApiError.fail("内容不存在或已删除");
    }

    /** The logged-in acting user (token, else user_id); code -2 when there is none. */
    static JsonObject actor(Req req) {
        JsonObject user = req.actingUser();
        if (user == null) {
            throw new ApiError(-2, "请先登录");
        }
        return user;
    }

    private static boolean follows(String followerId, String userId) {
        return !UserRoutes.follows().where(f -> Json.str(f, "follower_id").equals(followerId)
                && Json.str(f, "user_id").equals(userId)).isEmpty();
    }

    /** NewsDetailBean of the post for the viewer user_id; counts a view and logs the visit. */
    private Resp detail(Req req, JsonObject post) {
        JsonObject viewer = Users.table().get(req.str("user_id"));
        String viewerId = Json.str(viewer, "user_id");
        post.addProperty("views", Json.integer(post, "views") + 1);
        SpaceRoutes.logVisit(Json.str(post, "module"), Json.str(post, "id"), Json.str(post, "user_id"), viewer);
        JsonObject author = Content.author(post);
        boolean stored = author.has("user_id");
        boolean bought = Content.listRow(post, viewerId).get("is_buy").getAsInt() == 1;
        JsonArray photos = new JsonArray();
        for (String key : new String[]{"photo", "photo_two", "photo_three"}) {
            if (!Json.str(post, key).isEmpty()) {
                photos.add(Uploads.url(Json.str(post, key)));
            }
        }
        JsonArray content = bought ? contentOf(post) : new JsonArray();
        if (!bought) {
            content.add(Json.obj("type", "text", "content", PAID_TEXT));
        }
        JsonObject out = Json.obj("title", Json.str(post, "title"), "user_id", Json.str(post, "user_id"),
                "name", stored ? Content.name(author) : Json.str(post, "nickname"),
                "face", Uploads.url(stored ? Json.str(author, "face") : Json.str(post, "face")),
                "account_type", Json.integer(post, "account_type"), "create_time", Content.date(Json.integer(post, "create_time")),
                "views", Json.str(post, "views"), "style", Json.str(post, "style"), "comment", Json.str(post, "comment"),
                "is_follow", follows(viewerId, Json.str(post, "user_id")) ? 1 : 0,
                "isPraise", Content.listed(post, "praised_by", viewerId) ? 1 : 0, "praise_num", Json.str(post, "zan"),
                "text", Json.str(post, "diandi_text"), "photo", photos, "content", content, "is_buy", bought ? 1 : 0,
                "ad_info", new JsonArray(), "from_id", Json.str(post, "from_id"));
        if (Json.str(post, "module").equals("source")) {
            // SourceDetailBean: the goods table, target areas and single photo fields
            out.addProperty("is_praise", Json.integer(out, "isPraise"));
            out.addProperty("praise_number", Json.str(post, "zan"));
            out.addProperty("style", Json.integer(post, "style"));
            out.addProperty("object", Json.integer(post, "object"));
            out.addProperty("profiles", Json.str(post, "profiles"));
            out.addProperty("cate_id", Json.integer(post, "cate_id"));
            out.addProperty("cate_name", Json.str(post, "cate_name"));
            out.add("format", bought && post.has("format") && post.get("format").isJsonArray() ? post.get("format") : new JsonArray());
            out.add("jobarea", post.has("jobarea") && post.get("jobarea").isJsonArray() ? post.get("jobarea") : new JsonArray());
            out.addProperty("photo", Uploads.url(Json.str(post, "photo")));
            out.addProperty("photo1", Uploads.url(Json.str(post, "photo_two")));
            out.addProperty("photo2", Uploads.url(Json.str(post, "photo_three")));
        }
        return Resp.ok(out);
    }

    /** The stored content list with file keys turned into URLs and link items given linkageBean. */
    private static JsonArray contentOf(JsonObject post) {
        JsonArray out = new JsonArray();
        if (post.has("content") && post.get("content").isJsonArray()) {
            for (com.google.gson.JsonElement e : post.getAsJsonArray("content")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String type = Json.str(item, "type");
                if (type.equals("link")) {
                    try {
                        item.add("linkageBean", Json.parse(Json.str(item, "content")));
                    } catch (RuntimeException ignored) {
                        // a link item whose text is not JSON stays plain
                    }
                } else if (!type.equals("text")) {
                    item.addProperty("content", Uploads.url(Json.str(item, "content")));
                }
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject commentRow(JsonObject c, String viewerId) {
        JsonObject user = Users.table().get(Json.str(c, "user_id"));
        return Json.obj("id", Json.integer(c, "id"), "user_id", Json.str(c, "user_id"), "nickname", Content.name(user),
                "face", Uploads.url(Json.str(user, "face")), "account_type", Json.integer(user, "account_type"),
                "content", Json.str(c, "content"), "create_time", Content.date(Json.integer(c, "create_time")),
                "praise_num", Json.integer(c, "praise_num"),
                "user_is_praise", Content.listed(c, "praised_by", viewerId) ? "1" : "0");
    }

    /** Comments of the post, newest first, paged. */
    private Resp commentList(Req req, JsonObject post) {
        String viewerId = req.str("user_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : comments().where(c -> Json.str(c, "module").equals(Json.str(post, "module"))
                && Json.str(c, "item_id").equals(Json.str(post, "id")))) {
            rows.add(commentRow(c, viewerId));
        }
        Collections.reverse(rows);
        return Resp.ok(Paging.page(rows, req.page(), "list"));
    }

    /** Stores a comment of the acting user; the post's comment count follows. */
    private Resp comment(Req req, JsonObject post) {
        JsonObject user = actor(req);
        String text = req.str("content", "").trim();
        if (text.isEmpty()) {
            throw ApiError.fail("评论内容不能为空");
        }
        JsonObject c = comments().insert(Json.obj("module", Json.str(post, "module"), "item_id", Json.str(post, "id"),
                "user_id", Json.str(user, "user_id"), "content", text, "praised_by", new JsonArray(), "praise_num", 0,
                "create_time", Content.now()));
        post.addProperty("comment", Json.integer(post, "comment") + 1);
        return Resp.ok(commentRow(c, Json.str(user, "user_id")), "评论成功");
    }

    /** Toggles the acting user's praise of the post. */
    private Resp praise(Req req, JsonObject post) {
        JsonObject user = actor(req);
        boolean on = Content.toggle(post, "praised_by", Json.str(user, "user_id"), "zan");
        return Resp.ok(Json.obj("zan", Json.integer(post, "zan")), on ? "点赞成功" : "取消点赞成功");
    }

    /** Toggles the acting user's praise of the comment named by idKey. */
    private Resp praiseComment(Req req, String idKey) {
        JsonObject user = actor(req);
        JsonObject c = comments().get(req.str(idKey, ""));
        if (c == null) {
            throw ApiError.fail("评论不存在");
        }
        boolean on = Content.toggle(c, "praised_by", Json.str(user, "user_id"), "praise_num");
        return Resp.ok(Json.obj("praise_num", Json.integer(c, "praise_num")), on ? "点赞成功" : "取消点赞成功");
    }

    /** The idle item named by life_id; "内容不存在" when none. */
    private static JsonObject idle(Req req) {
        JsonObject row = Content.idle().get(req.str("life_id", ""));
        if (row == null) {
            throw ApiError.fail("内容不存在或已删除");
        }
        return row;
    }

    /** IdleDetailBean of life_id for the viewer (token or user_id); counts a view. */
    private Resp idleDetail(Req req) {
        JsonObject row = idle(req);
        JsonObject viewer = req.actingUser();
        row.addProperty("views", Json.integer(row, "views") + 1);
        SpaceRoutes.logVisit("idle", Json.str(row, "life_id"), Json.str(row, "user_id"), viewer);
        JsonObject author = Content.author(row);
        boolean stored = author.has("user_id");
        JsonObject out = row.deepCopy();
        out.remove("praised_by");
        out.addProperty("is_zan", Content.listed(row, "praised_by", Json.str(viewer, "user_id")) ? 1 : 0);
        out.addProperty("zan", Json.str(row, "zan"));
        out.addProperty("nickname", stored ? Json.str(author, "nickname") : Json.str(row, "nickname"));
        out.addProperty("real_name", stored ? Json.str(author, "real_name") : Json.str(row, "real_name"));
        out.addProperty("face", Uploads.url(stored ? Json.str(author, "face") : Json.str(row, "face")));
        out.addProperty("city_name", Places.name("city", Json.str(row, "city_id")));
        for (String key : new String[]{"photo", "photo1", "photo2"}) {
            out.addProperty(key, Uploads.url(Json.str(row, key)));
        }
        out.addProperty("business_name", PublishRoutes.idleBusinessName(row));
        out.add("content", idleContent(row));
        return Resp.ok(out);
    }

    /**
     * The page of an idle item as the detail's content list shows it: its description (intro), its
     * condition (text1, under the publish form's label), its cover pictures, then its body.
     */
    private static JsonArray idleContent(JsonObject row) {
        JsonArray out = new JsonArray();
        if (!Json.str(row, "intro").isEmpty()) {
            out.add(Json.obj("type", "text", "content", Json.str(row, "intro")));
        }
        if (!Json.str(row, "text1").isEmpty()) {
            out.add(Json.obj("type", "text", "content", "新旧程度：" + Json.str(row, "text1")));
        }
        for (String key : new String[]{"photo", "photo1", "photo2"}) {
            if (!Json.str(row, key).isEmpty()) {
                out.add(Json.obj("type", "image", "content", Uploads.url(Json.str(row, key))));
            }
        }
        out.addAll(contentOf(row));
        return out;
    }

    /** Toggles the praise of life_id by user_id; "点赞成功" when now praised (the app reads it). */
    private Resp idlePraise(Req req) {
        JsonObject row = idle(req);
        JsonObject user = actor(req);
        boolean on = Content.toggle(row, "praised_by", Json.str(user, "user_id"), "zan");
        return Resp.ok(Json.obj("zan", Json.integer(row, "zan")), on ? "点赞成功" : "取消点赞成功");
    }

    /** Idle messages {id, life_id, parent_id, user_id, content, create_time}. */
    public static Store.Table idleMessages() {
        return Store.table("idle_messages", "id");
    }

    private static JsonObject messageRow(JsonObject m) {
        JsonObject user = Users.table().get(Json.str(m, "user_id"));
        return Json.obj("comment_id", Json.str(m, "id"), "content", Json.str(m, "content"),
                "create_time", Json.integer(m, "create_time"), "face", Uploads.url(Json.str(user, "face")),
                "nickname", Content.name(user));
    }

    /** A message (comment_id = the message answered, or none) by user_id on post_id. */
    private Resp idleMessage(Req req) {
        JsonObject user = actor(req);
        JsonObject row = Content.idle().get(req.str("post_id", ""));
        if (row == null) {
            throw ApiError.fail("内容不存在或已删除");
        }
        String text = req.str("content", "").trim();
        if (text.isEmpty()) {
            throw ApiError.fail("留言内容不能为空");
        }
        JsonObject parent = req.has("comment_id") ? idleMessages().get(req.str("comment_id")) : null;
        JsonObject m = idleMessages().insert(Json.obj("life_id", Json.str(row, "life_id"),
                "parent_id", parent == null ? "" : Json.str(parent, "parent_id").isEmpty() ? Json.str(parent, "id")
                        : Json.str(parent, "parent_id"),
                "user_id", Json.str(user, "user_id"), "content", text, "create_time", Content.now()));
        row.addProperty("comments", Json.integer(row, "comments") + 1);
        JsonObject out = messageRow(m);
        out.add("second_comment", new JsonArray());
        return Resp.ok(out, "留言成功");
    }

    /** Messages of post_id, newest first, each with its answers (second_comment). */
    private Resp idleMessages(Req req) {
        String lifeId = req.str("post_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : idleMessages().where(m -> Json.str(m, "life_id").equals(lifeId)
                && Json.str(m, "parent_id").isEmpty())) {
            JsonObject out = messageRow(m);
            JsonArray answers = new JsonArray();
            for (JsonObject a : idleMessages().where("parent_id", Json.str(m, "id"))) {
                answers.add(messageRow(a));
            }
            out.add("second_comment", answers);
            rows.add(out);
        }
        Collections.reverse(rows);
        return Resp.ok(Paging.page(rows, req.page(), "list"));
    }

    private static JsonArray photoList(JsonObject goods) {
        JsonArray out = new JsonArray();
        com.google.gson.JsonElement photo = goods.get("photo");
        if (photo != null && photo.isJsonArray()) {
            for (com.google.gson.JsonElement e : photo.getAsJsonArray()) {
                out.add(Uploads.url(e.getAsString()));
            }
        } else {
            for (String key : Json.str(goods, "photo").split(",")) {
                if (!key.trim().isEmpty()) {
                    out.add(Uploads.url(key.trim()));
                }
            }
        }
        return out;
    }

    /** GoodsDetailsBean: the goods on shelf with its seller, comment count and 4 more of the shop. */
    private Resp goodsDetail(Req req) {
        JsonObject goods = Content.goods().get(req.str("goods_id", ""));
        if (goods == null || Json.integer(goods, "status") != 1) {
            throw ApiError.fail("商品不存在或已下架");
        }
        goods.addProperty("views", Json.integer(goods, "views") + 1);
        JsonObject viewer = Users.table().get(req.str("user_id"));
        SpaceRoutes.logVisit("goods", Json.str(goods, "goods_id"), Json.str(goods, "user_id"), viewer);
        JsonObject shop = Content.shops().get(Json.str(goods, "shop_id"));
        JsonObject seller = Content.author(goods);
        boolean stored = seller.has("user_id");
        JsonObject d = goods.deepCopy();
        d.add("photo", photoList(goods));
        d.add("content", contentOf(goods));
        d.addProperty("name", stored ? Content.name(seller) : Json.str(shop, "shop_name"));
        d.addProperty("face", Uploads.url(stored ? Json.str(seller, "face") : Json.str(shop, "face")));
        d.addProperty("mobile", Json.str(seller, "mobile"));
        d.addProperty("account_type", Json.integer(goods, "account_type"));
        d.addProperty("from_account_type", Json.integer(goods, "from_account_type"));
        d.addProperty("integral", Json.integer(goods, "integral"));
        d.addProperty("use_integral", Json.integer(goods, "use_integral"));
        d.addProperty("is_snatch", Json.integer(goods, "is_snatch"));
        d.addProperty("mianyi", Json.integer(goods, "mianyi"));
        d.addProperty("snatch_begin_time", Json.integer(goods, "snatch_begin_time"));
        d.addProperty("snatch_end_time", Json.integer(goods, "snatch_end_time"));
        Store.Table reviews = Store.existing("goods_comments");
        d.addProperty("comment", String.valueOf(reviews == null ? 0 : reviews.where("goods_id", Json.str(goods, "goods_id")).size()));
        if (!d.has("mallinfoAttribute")) {
            d.add("mallinfoAttribute", new JsonArray());
        }
        JsonArray push = new JsonArray();
        for (JsonObject other : Content.goods().where(g -> Json.str(g, "shop_id").equals(Json.str(goods, "shop_id"))
                && Json.integer(g, "status") == 1 && !Json.str(g, "goods_id").equals(Json.str(goods, "goods_id")))) {
            if (push.size() < 4) {
                push.add(Json.obj("goods_id", Json.str(other, "goods_id"), "title", Json.str(other, "title"),
                        "mall_price", Json.str(other, "mall_price"), "photo", Content.firstPhoto(other),
                        "sold_num", Json.str(other, "sold_num")));
            }
        }
        return Resp.ok(Json.obj("goodsDetail", d, "goodsPush", push));
    }

    /** Copies goods_id into the shop of userId (the copy remembers where it came from). */
    private Resp copyGoods(Req req, String userId) {
        JsonObject goods = Content.goods().get(req.str("goods_id", ""));
        if (goods == null) {
            throw ApiError.fail("商品不存在或已下架");
        }
        JsonObject shop = SpaceRoutes.shopOf(userId);
        if (shop == null) {
            throw new ApiError(-2, "请先登录");
        }
        if (Json.str(shop, "shop_id").equals(Json.str(goods, "shop_id"))) {
            throw ApiError.fail("不能复制自己的商品");
        }
        String sourceId = Json.str(goods, "goods_id");
        if (!Content.goods().where(g -> Json.str(g, "shop_id").equals(Json.str(shop, "shop_id"))
                && Json.str(g, "from_goods_id").equals(sourceId)).isEmpty()) {
            throw ApiError.fail("该商品已在您的店铺中");
        }
        JsonObject copy = goods.deepCopy();
        for (String key : new String[]{"goods_id", "shop_id", "user_id", "views", "sold_num", "create_time", "update_time",
                "account_type", "city_id", "area_id"}) {
            copy.remove(key);
        }
        copy.addProperty("from_goods_id", sourceId);
        copy.addProperty("from_shop_id", Json.str(goods, "shop_id"));
        copy.addProperty("from_account_type", Json.integer(goods, "account_type"));
        JsonObject made = Content.insertGoods(shop, copy);
        return Resp.ok(Json.obj("goods_id", Json.str(made, "goods_id")), "复制成功");
    }

    /** CommentListBean: the reviews of goods_id (written by the order review), newest first. */
    private Resp goodsReviews(Req req) {
        Store.Table reviews = Store.existing("goods_comments");
        String goodsId = req.str("goods_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : reviews == null ? new ArrayList<JsonObject>() : reviews.where("goods_id", goodsId)) {
            JsonObject row = Json.pick(r, "id", "goods_id", "user_id", "uname", "uface", "content", "create_time",
                    "level", "shop_id");
            JsonArray photos = new JsonArray();
            if (r.has("img") && r.get("img").isJsonArray()) {
                for (com.google.gson.JsonElement e : r.getAsJsonArray("img")) {
                    photos.add(Uploads.url(e.getAsString()));
                }
            }
            row.add("img", photos);
            row.addProperty("uface", Uploads.url(Json.str(r, "uface")));
            row.addProperty("account_type", Json.integer(Users.table().get(Json.str(r, "user_id")), "account_type"));
            rows.add(row);
        }
        Collections.reverse(rows);
        return Resp.ok(Paging.page(rows, req.page(), "data"));
    }

    /** Copies post id of module into the acting user's space ("复制成功" opens the app's own space). */
    private Resp copyPost(Req req, String module) {
        JsonObject post = post(req, "id", module);
        JsonObject user = actor(req);
        String userId = Json.str(user, "user_id");
        if (userId.equals(Json.str(post, "user_id"))) {
            throw ApiError.fail("不能复制自己的内容");
        }
        String from = Json.str(post, "id");
        if (!Content.posts().where(p -> Json.str(p, "user_id").equals(userId) && Json.str(p, "from_id").equals(from)
                && Json.str(p, "module").equals(module)).isEmpty()) {
            throw ApiError.fail("已复制过该内容");
        }
        JsonObject copy = Json.obj("from_id", from);
        for (String key : new String[]{"title", "cate_id", "cate_name", "content", "style", "photo", "photo_two",
                "photo_three", "price", "keywords", "profiles", "diandi_text", "diandi_photo", "sound"}) {
            if (post.has(key)) {
                copy.add(key, post.get(key).deepCopy());
            }
        }
        JsonObject made = Content.insertPost(module, userId, copy);
        return Resp.ok(Json.obj("id", Json.str(made, "id")), "复制成功");
    }
}
