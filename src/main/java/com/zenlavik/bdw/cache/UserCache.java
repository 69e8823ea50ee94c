/*
 * Stores the signed-in user's data in the "user_info" preferences file. Login data is encrypted
 * through CipherUtils with a fixed secret and salt, while user info is stored as plain serialized
 * text. A null argument deletes the matching entry, and clearUserData wipes the whole file at
 * once.
 */
package com.zenlavik.bdw.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.tools.CipherUtils;
import com.zenlavik.bdw.tools.EntitySerializer;
import com.zenlavik.bdw.tools.StringUtils;

public class UserCache {
    private static SharedPreferences userPrefs(Context ctx) {
        if (ctx == null) {
            return userPrefs(BaseApp.getInstance());
        } else {
            return ctx.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        }
    }

    public static void clearUserData(Context ctx) {
        // Removes every key in "user_info", including both the login and the user info entries.
        userPrefs(ctx).edit().clear().apply();
    }

    public static void saveLogin(Context ctx, LoginBean data) {
        if (data == null) {
            userPrefs(ctx).edit().remove("login_data").apply();
        } else {
            // getLogin must use these same secret and salt strings, or the stored login will not
            // decrypt.
            String secret = "AES_SECRET_PLACEHOLDER";
            String salt = "=?UTF-8?B?OSozajloY2VqbjQmZzI4Mg==?=";
            String content = CipherUtils.encryptAES(secret, salt, data);
            // When encryption fails it returns null and nothing is written, so any earlier login
            // entry stays in place.
            if (content != null) { //失败的时候不保存数据
                userPrefs(ctx).edit().putString("login_data", content).apply();
            }
        }
    }

    public static LoginBean getLogin(Context ctx) {
        LoginBean ret = null;
        String content = userPrefs(ctx).getString("login_data", null);
        // A missing or empty entry returns null without attempting decryption.
        if (!StringUtils.isNullOrEmpty(content)) {
            String secret = "AES_SECRET_PLACEHOLDER";
            String salt = "=?UTF-8?B?OSozajloY2VqbjQmZzI4Mg==?=";
            ret = CipherUtils.decryptAES(secret, salt, content, LoginBean.class);
        }
        return ret;
    }

    public static void saveUserInfo(Context ctx, UserInfoBean data) {
        if (data == null) {
            userPrefs(ctx).edit().remove("user_info_data").apply();
        } else {
            // Unlike the login data, user info is stored unencrypted.
            String content = EntitySerializer.serializerEntity(data);
            userPrefs(ctx).edit().putString("user_info_data", content).apply();
        }
    }

    public static UserInfoBean getUserInfo(Context ctx) {
        UserInfoBean ret = null;
        String content = userPrefs(ctx).getString("user_info_data", null);
        try {
            // Any deserialization exception is swallowed and null is returned.
            ret = EntitySerializer.deserializerEntity(content, UserInfoBean.class);
        } catch (Exception e) {
        }
        return ret;
    }
}
