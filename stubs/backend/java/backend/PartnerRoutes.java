/*
 * Part of the replacement of the app's backend server (see Backend): the local partner group
 * (the partner hosts of Partner/localLevel, local, subordinateList). A member's partner level is
 * computed from the user record; the tree follows who invited whom (users.inviter_id, set at
 * registration through the invite link's fuid).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class PartnerRoutes implements Routes {

    /** The nine levels in display groups: {name, level}; level 0 ordinary member .. 8 group head. */
    private static final Object[][][] LEVELS = {
            {{"帮主", 8}, {"帮主助理", 7}},
            {{"省级合伙人", 6}, {"市级合伙人", 5}, {"县级合伙人", 4}},
            {{"小帮主", 3}, {"本地帮", 2}},
            {{"认证会员", 1}, {"普通会员", 0}}};

    /** Commission rates on the paid orders of direct and second-level members. */
    private static final double PERSONAL_RATE = 0.10;
    private static final double TEAM_RATE = 0.05;

    @Override
    public void register(Router r) {
        r.add("/api.php/Partner/localLevel", this::localLevel);
        r.add("/api.php/Partner/local", this::local);
        r.add("/api.php/Partner/subordinateList", this::subordinateList);
    }

    /** 2 for a member of the local group, 1 for a certified member, else 0; partner_level when set. */
    static int level(JsonObject user) {
        if (user.has("partner_level")) {
            return Json.integer(user, "partner_level");
        }
        if (Json.integer(user, "is_gang") == 1 || Json.integer(user, "rank_level") > 0) {
            return 2;
        }
        return Json.integer(user, "is_degree_license") == 1 ? 1 : 0;
    }

    private static String levelName(int level) {
        for (Object[][] group : LEVELS) {
            for (Object[] entry : group) {
                if ((int) entry[1] == level) {
                    return (String) entry[0];
                }
            }
        }
        return "";
    }

    private static JsonObject member(Req req) {
        JsonObject user = Users.table().get(req.str("user_id", ""));
        if (user == null) {
            throw ApiError.fail("用户不存在");
        }
        return user;
    }

    private static List<JsonObject> invitedBy(JsonObject user) {
        return Users.table().where("inviter_id", Json.str(user, "user_id"));
    }

    private static String name(JsonObject user) {
        return Json.str(user, "real_name").isEmpty() ? Json.str(user, "nickname") : Json.str(user, "real_name");
    }

    /** Paid payment orders of these users, summed. */
    private static double paid(List<JsonObject> users) {
        double sum = 0;
        for (JsonObject u : users) {
            for (JsonObject order : AccountRoutes.userOrders().where("user_id", Json.str(u, "user_id"))) {
                if (Json.integer(order, "status") == 1) {
                    sum += Double.parseDouble(Json.str(order, "price"));
                }
            }
        }
        return sum;
    }

    private Resp localLevel(Req req) {
        int mine = level(member(req));
        JsonArray groups = new JsonArray();
        int number = 0;
        for (Object[][] group : LEVELS) {
            JsonArray entries = new JsonArray();
            for (Object[] entry : group) {
                entries.add(Json.obj("name", entry[0], "number", number++, "level", entry[1],
                        "is_this", (int) entry[1] == mine ? 1 : 0));
            }
            groups.add(entries);
        }
        return Resp.ok(groups);
    }

    private Resp local(Req req) {
        JsonObject user = member(req);
        List<JsonObject> first = invitedBy(user);
        List<JsonObject> second = new ArrayList<>();
        int local = 0;
        int auth = 0;
        for (JsonObject u : first) {
            second.addAll(invitedBy(u));
            int level = level(u);
            if (level >= 2) {
                local++;
            } else if (level == 1) {
                auth++;
            }
        }
        JsonObject inviter = Users.table().get(Json.str(user, "inviter_id"));
        JsonObject superior = inviter == null ? Json.obj("user_id", "", "face", "", "realname", "无", "account_type", 0)
                : Json.obj("user_id", Json.str(inviter, "user_id"), "face", Uploads.url(Json.str(inviter, "face")),
                "realname", name(inviter), "account_type", Json.integer(inviter, "account_type"));
        String cate = "";
        JsonObject shop = Content.shopOf(Json.str(user, "user_id"));
        if (shop != null) {
            cate = Json.str(shop, "industry");
        }
        double personal = paid(first) * PERSONAL_RATE;
        double team = paid(second) * TEAM_RATE;
        return Resp.ok(Json.obj("face", Uploads.url(Json.str(user, "face")), "level", levelName(level(user)),
                "cate", cate.isEmpty() ? "未设置" : cate, "person_commission", String.format("%.2f", personal),
                "team_share", String.format("%.2f", team), "wait_account", String.format("%.2f", personal + team),
                "subordinate_number", String.valueOf(first.size()), "e_number", String.valueOf(second.size()),
                "local_number", String.valueOf(local), "auth_number", String.valueOf(auth),
                "normal_number", String.valueOf(first.size() - local - auth), "superior", superior));
    }

    /** Direct members invited by user_id; level -1 all of them, else those of that level (2 = 2 and up). */
    private Resp subordinateList(Req req) {
        JsonObject user = member(req);
        int level = req.integer("level", -1);
        JsonArray out = new JsonArray();
        for (JsonObject u : invitedBy(user)) {
            int own = Math.min(level(u), 2);
            if (level != -1 && own != level) {
                continue;
            }
            List<JsonObject> self = new ArrayList<>();
            self.add(u);
            out.add(Json.obj("user_id", Json.str(u, "user_id"), "face", Uploads.url(Json.str(u, "face")),
                    "real_name", name(u), "time", new java.text.SimpleDateFormat("yyyy-MM-dd")
                            .format(new java.util.Date(Json.integer(u, "reg_time") * 1000L)),
                    "order_number", String.valueOf(AccountRoutes.userOrders().where("user_id", Json.str(u, "user_id")).size()),
                    "share_money", String.format("%.2f", paid(self) * PERSONAL_RATE),
                    "subordinate_number", invitedBy(u).size()));
        }
        return Resp.ok(out);
    }
}
