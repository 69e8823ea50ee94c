package com.zenlavik.bdw.testing;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.tools.GlobalTools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Accounts for the tests: registering and logging in through the backend replacement. */
public final class AppSession {

    private AppSession() {
    }

    public static ApiService api() {
        return new MainApiClient(false).getService();
    }

    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Registers phone with password through the backend replacement. */
    public static void register(String phone, String password) throws IOException {
        api().getCode(params("phone", phone, "type", "register")).execute();
        api().registerFirst(params("account", phone, "verify", TestBackend.smsCode(phone, "register"),
                "code", password)).execute();
    }

    /**
     * Registers phone (password "secret1"); with a (certified) shop of account type accountType when
     * shopName is not null. Returns the user id.
     */
    public static String register(String phone, String shopName, int accountType) throws IOException {
        register(phone, "secret1");
        String userId = BackendData.call("backend.Users", "byAccount", phone).get("user_id").getAsString();
        if (shopName != null) {
            com.google.gson.JsonObject shop = BackendData.insert("shops", "shop_id", "{\"user_id\":\"" + userId
                    + "\",\"shop_name\":\"" + shopName + "\",\"account_type\":\"" + accountType
                    + "\",\"city_id\":\"110100\",\"area_id\":\"110105\",\"status\":1}");
            BackendData.setRecord("users", "user_id", userId, "shop_id", shop.get("shop_id").getAsString());
            BackendData.setRecord("users", "user_id", userId, "account_type", String.valueOf(accountType));
            BackendData.setRecord("users", "user_id", userId, "is_degree_license", "1"); // a shop comes with passed certification
        }
        return userId;
    }

    /** Registers phone and stores its login and user info as the app's login does. */
    public static LoginBean loginAs(String phone) throws IOException {
        register(phone, "secret1");
        LoginBean bean = api().toLogin(params(), phone, "secret1").execute().body().getObject();
        GlobalTools.getInstance().setLoginInfo(bean);
        UserInfoBean info = api().getUserInfo(params("token", bean.token)).execute().body().getObject();
        GlobalTools.getInstance().setUserInfo(info);
        return bean;
    }

    /** Registers phone and stores its login only (no user info). */
    public static LoginBean loginWithoutProfile(String phone) throws IOException {
        register(phone, "secret1");
        LoginBean bean = api().toLogin(params(), phone, "secret1").execute().body().getObject();
        GlobalTools.getInstance().setLoginInfo(bean);
        return bean;
    }

    /** As loginAs, for a user whose space (shop) exists, so that the user info carries its shop_id. */
    public static LoginBean loginWithShop(String phone) throws IOException {
        LoginBean first = loginAs(phone);
        api().getShopHeader(params("shop_user_id", first.getUser_id())).execute();
        GlobalTools.getInstance().setUserInfo(api().getUserInfo(params("token", first.token)).execute().body().getObject());
        return first;
    }

    /** Logs an already registered phone in (password "secret1"); the app holds the session and the profile. */
    public static LoginBean login(String phone) throws IOException {
        LoginBean bean = api().toLogin(params(), phone, "secret1").execute().body().getObject();
        GlobalTools.getInstance().setLoginInfo(bean);
        // as the app does after a login: the profile (shop id, points) comes from getUserInfo
        BaseApp.setUserInfo(api().getUserInfo(params("token", bean.token)).execute().body().getObject());
        return bean;
    }

    /** Loads the user info into the app's cache, as the Mine tab does on every visit. */
    public static void refreshUserInfo() throws IOException {
        GlobalTools.getInstance().setUserInfo(api().getUserInfo(params("token", BaseApp.getToken())).execute().body().getObject());
    }
}
