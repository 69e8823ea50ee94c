// Stand-in for the share/sign-in SDK's Platform (cn.sharesdk.framework): one share/sign-in platform.
// Its actions answer through the listener on the main thread, as ShareSDK's outcome says; a completed
// sign-in fills the PlatformDb with the user id and a new token.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in (when needed) and fetches the profile of {@code account}, or of the signed-in user for null. */
    public void showUser(String account) {
        // The account argument is ignored in this stub and nothing is fetched: on COMPLETE the
        // result map holds only the id given to ShareSDK.setOutcome, whereas ShareSDK returns the
        // requested user's profile.
        act(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        // The params are ignored in this stub and nothing is posted, whereas ShareSDK sends them
        // to the platform.
        act(ACTION_SHARE);
    }

    private void act(final int action) {
        final ShareSDK.Outcome outcome = ShareSDK.outcome;
        final HashMap<String, Object> result = new HashMap<>();
        if (outcome == ShareSDK.Outcome.COMPLETE && action == ACTION_USER_INFOR) {
            db.userId = ShareSDK.outcomeUserId;
            db.token = UUID.randomUUID().toString();
            db.expiresIn = 7200;
            result.put("id", db.userId);
        }
        final PlatformActionListener listener = this.listener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (outcome == ShareSDK.Outcome.COMPLETE) {
                    listener.onComplete(Platform.this, action, result);
                } else if (outcome == ShareSDK.Outcome.CANCEL) {
                    listener.onCancel(Platform.this, action);
                } else {
                    listener.onError(Platform.this, action,
                            new IllegalStateException("no " + name + " service on this machine"));
                }
            }
        });
    }

    /** What to share; values by key, as the platforms read them. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void set(String key, Object value) {
            values.put(key, value);
        }

        public <T> T get(String key, Class<T> type) {
            Object value = values.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }

        public void setShareType(int shareType) {
            set("shareType", shareType);
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public String getTitle() {
            return get("title", String.class);
        }

        public void setText(String text) {
            set("text", text);
        }

        public String getText() {
            return get("text", String.class);
        }

        public void setUrl(String url) {
            set("url", url);
        }

        public String getUrl() {
            return get("url", String.class);
        }

        public void setImageUrl(String imageUrl) {
            set("imageUrl", imageUrl);
        }

        public String getImageUrl() {
            return get("imageUrl", String.class);
        }

        public void setImagePath(String imagePath) {
            set("imagePath", imagePath);
        }

        public String getImagePath() {
            return get("imagePath", String.class);
        }

        public void setTitleUrl(String titleUrl) {
            set("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            set("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            set("siteUrl", siteUrl);
        }
    }
}
