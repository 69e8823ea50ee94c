/*
 * Part of the replacement of the app's backend server (see Backend): calls for tests and the
 * start command, not for the app.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * GET /_admin/ping: answers "pong" (the running check);
 * GET /_admin/reset: empties all data (and drops a pending fault);
 * GET /_admin/sms?phone=..&amp;type=..: the last code "sent" by SMS (type "password" for the new
 * password of forgetPwd), data "" when none;
 * GET /_admin/table?name=..: all records of a table, [] when it has none;
 * GET /_admin/fault?status=..&amp;body=..: the next request that is not an admin call is answered
 * with this HTTP status and body instead (for tests of the app's error paths);
 * GET /_admin/slow?ms=..: the next request that is not an admin call is answered after ms
 * milliseconds (for tests of answers that arrive after a screen is shown).
 */
public final class AdminRoutes implements Routes {

    @Override
    public void register(Router r) {
        r.add("_admin/ping", req -> Resp.ok("pong"));
        r.add("_admin/reset", req -> {
            Store.reset();
            Router.fault = null;
            Router.slow = 0;
            return Resp.ok("");
        });
        r.add("_admin/sms", req -> Resp.ok(Sms.latest(req.str("phone", ""), req.str("type", ""))));
        r.add("_admin/table", req -> {
            Store.Table table = Store.existing(req.str("name", ""));
            return Resp.ok(Json.arr(table == null ? Collections.<JsonObject>emptyList() : table.all()));
        });
        r.add("_admin/fault", req -> {
            Router.fault = new Resp(req.integer("status", 200), "application/json; charset=utf-8",
                    req.str("body", "").getBytes(StandardCharsets.UTF_8));
            return Resp.ok("");
        });
        r.add("_admin/slow", req -> {
            Router.slow = req.integer("ms", 0);
            return Resp.ok("");
        });
    }
}
