/*
 * Stores app configuration in the "conf_info" preferences file: the place list, search keywords, a
 * coupon date string and the last user id. Lists are serialized to strings by EntitySerializer and
 * read back with a Gson TypeToken that carries the generic element type, and a failed read gives
 * null. The first read of the place list seeds it from the bundled places.json asset, and later
 * reads come from preferences.
 */
package com.zenlavik.bdw.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.tools.EntitySerializer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class ConfigCache {
    private static SharedPreferences confPrefs(Context ctx) {
        if (ctx == null) {
            return confPrefs(BaseApp.getInstance());
        } else {
            return ctx.getSharedPreferences("conf_info", Context.MODE_PRIVATE);
        }
    }

    public static void savePlaceList(Context ctx, List<PlaceModel> data) {
        String content = null;
        try {
            // If serialization throws, content stays null, and putString with null removes the
            // key, so the old list is not kept.
            content = EntitySerializer.serializerList(data);
        } catch (Exception e) {
        }
        confPrefs(ctx).edit().putString("place_list", content).apply();
    }

    public static List<PlaceModel> getPlaceList(Context ctx) {
        List<PlaceModel> ret = null;
        String content = confPrefs(ctx).getString("place_list", null);
        // Only a missing or empty stored string triggers seeding from the asset; a stored empty
        // JSON list is a non-empty string and is parsed instead.
        if (TextUtils.isEmpty(content)) {
            try {
                InputStream is = ctx.getAssets().open("places.json");
                ret = PlaceModel.parserJson(is);
                // Only a non-empty parsed list is written back, so an empty parse is retried from
                // the asset on the next call.
                if (ret != null && !ret.isEmpty()) {
                    savePlaceList(ctx, ret);
                }
            } catch (IOException e) {
                // An asset read error makes the method return null.
                ret = null;
            }
        } else {
            try {
                Type type = new TypeToken<List<PlaceModel>>(){}.getType();
                ret = EntitySerializer.deserializerType(content, type);
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public static void saveSearchKeywords(Context ctx, List<String> data) {
        String content = null;
        try {
            content = EntitySerializer.serializerList(data);
        } catch (Exception e) {
        }
        confPrefs(ctx).edit().putString("search_keywords", content).apply();
    }

    public static List<String> getSearchKeywords(Context ctx) {
        List<String> ret = null;
        String content = confPrefs(ctx).getString("search_keywords", null);
        // There is no default: null comes back when nothing is stored or when parsing fails.
        if (!TextUtils.isEmpty(content)) {
            try {
                Type type = new TypeToken<List<String>>(){}.getType();
                ret = EntitySerializer.deserializerType(content, type);
            } catch (Exception e) {
            }
        }
        return ret;
    }
    public static void saveCouponDate(Context ctx, String date) {
        confPrefs(ctx).edit().putString("show_coupon_date", date).apply();
    }

    public static String getCouponDate(Context ctx) {
        return confPrefs(ctx).getString("show_coupon_date", null);
    }

    public static void saveLastUserId(Context ctx, String userId) {
        confPrefs(ctx).edit().putString("last_user_id", userId).apply();
    }

    public static String getLastUserId(Context ctx) {
        return confPrefs(ctx).getString("last_user_id", null);
    }
}
