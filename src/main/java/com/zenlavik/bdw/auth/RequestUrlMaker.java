/*
 * Builds the string map of request parameters for a call. Four flags choose whether the city,
 * token, user and shop values read from BaseApp are added, and caller-added custom entries are
 * layered on top. Callers set the flags and add parameters first, then call buildParams. Each
 * build refills the shared params map from scratch, logs the merged set and returns a copy of it.
 * defaultParams takes part only in the logged merge, not in the returned map.
 */
package com.zenlavik.bdw.auth;

import android.text.TextUtils;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.tools.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestUrlMaker {
    private final Map<String, String> defaultParams = new HashMap<>();
    /**
     * Working map that buildParams refills on every call; its contents are only meaningful right
     * after a build.
     */
    private final Map<String, String> params = new HashMap<>();
    /**
     * Entries from addParam; they are never cleared, so they persist across every later build.
     */
    private final Map<String, String> customParams = new HashMap<>();

    private boolean includeCityId = false;
    private boolean includeToken = false;
    private boolean includeUserId = false;
    private boolean includeShopId = false;

    public Map<String, String> buildParams() {
        // Clearing first means a flag turned off between builds drops its key from the next
        // result.
        params.clear();

        // city_id
        if (includeCityId) {
            String cityId = BaseApp.getCityId();
            // A null or empty value from BaseApp leaves the key out instead of sending it blank;
            // the same rule holds for the other three keys.
            if (!TextUtils.isEmpty(cityId))
                params.put("city_id", cityId);
        }

        // token
        if (includeToken) {
            String token = BaseApp.getToken();
            if (!TextUtils.isEmpty(token))
                params.put("token", token);
        }

        // user_id
        if (includeUserId) {
            String userId = BaseApp.getUserId();
            if (!TextUtils.isEmpty(userId))
                params.put("user_id", userId);
        }

        // shop_id
        if (includeShopId) {
            String shopId = BaseApp.getShopId();
            if (!TextUtils.isEmpty(shopId))
                params.put("shop_id", shopId);
        }

        // 自定义参数
        try {
            // Custom entries go in after the built-in keys, so addParam("token", "x") replaces the
            // BaseApp token in the result.
            for (String key : customParams.keySet()) {
                params.put(key, customParams.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On a key present in both maps, the params value wins over the default; this merged map
        // feeds only the log loop.
        Map<String, String> allParams = new HashMap<>(defaultParams);
        allParams.putAll(params);

        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            // the token value is masked so it does not end up in the log
            String value = "token".equals(entry.getKey()) ? "***" : entry.getValue();
            LogUtils.debug("RequestUrlMaker", "Key = " + entry.getKey() + ", Value = " + value);
        }

        // Returns a copy, so changes made by the caller do not reach params.
        return new HashMap<>(params);
    }

    public void addParam(String key, String value) {
        // Adding the same key again replaces the earlier value.
        customParams.put(key, value);
    }

    public void addParam(String key, int value) {
        // For example, addParam("page", 2) stores the string "2".
        addParam(key, Integer.toString(value));
    }

    public void addParam(String key, long value) {
        addParam(key, Long.toString(value));
    }

    public void setIncludeCityId(boolean includeCityId) {
        this.includeCityId = includeCityId;
    }

    public void setIncludeToken(boolean includeToken) {
        this.includeToken = includeToken;
    }

    public void setIncludeUserId(boolean includeUserId) {
        this.includeUserId = includeUserId;
    }

    public void setIncludeShopId(boolean includeShopId) {
        this.includeShopId = includeShopId;
    }
}
