// Stand-in for the share/sign-in SDK's ShareSDK (cn.sharesdk.framework). There is no share or
// third-party sign-in service here, so by default every platform action reports an error; a test's
// own call to setOutcome() may make them report cancel or completion (with a user id) instead.
package cn.sharesdk.framework;

import java.util.Arrays;
import java.util.List;

public class ShareSDK {
    public enum Outcome { ERROR, CANCEL, COMPLETE }

    private static final List<String> PLATFORMS = Arrays.asList(
            "Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo", "ShortMessage", "Email", "Dingding");

    static Outcome outcome = Outcome.ERROR;
    static String outcomeUserId;

    /** The platform of that name, or null when there is none. */
    public static Platform getPlatform(String name) {
        return PLATFORMS.contains(name) ? new Platform(name) : null;
    }

    /** Test hook: what later platform actions report; {@code userId} is the account a sign-in completes with. */
    public static void setOutcome(Outcome outcome, String userId) {
        ShareSDK.outcome = outcome;
        ShareSDK.outcomeUserId = userId;
    }
}
