package com.zenlavik.bdw.base;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.cache.CityCache;
import com.zenlavik.bdw.cache.UserCache;
import com.zenlavik.bdw.tools.AppActivitiesUtils;
import com.zenlavik.bdw.tools.StringUtils;

import app.session.Registry;

/**
 * The app-wide session (login, user info, chosen city, location) in static fields, loaded from
 * and saved to UserCache/CityCache. The application itself is BaseApplication: a Context subclass
 * cannot have the static getUserId() the screens call.
 */
public class BaseApp {

    public static BaseApplication instance;
    public static Context appContext;
    /**
     * Account type of the last shop list shown, used when opening the own space from a detail.
     */
    public static int appMode;

    private static LoginBean login;
    private static UserInfoBean userInfo;
    private static PlaceModel.CityModel city;
    private static int statusBarHeight;
    private static double latitude;
    private static double longitude;
    private static String userCount;
    private static String cityUserCount;

    /**
     * Called once by the application: restores the saved session.
     */
    static void attach(BaseApplication app) {
        instance = app;
        appContext = app.getApplicationContext();
        login = UserCache.getLogin(app);
        userInfo = UserCache.getUserInfo(app);
        city = CityCache.getCity(app);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /*================ login and user info ================*/

    /**
     * Stores a new login; null clears it.
     */
    public static void setLoginInfo(LoginBean bean) {
        login = bean;
        UserCache.saveLogin(instance, bean);
    }

    public static void setUserInfo(UserInfoBean bean) {
        userInfo = bean;
        UserCache.saveUserInfo(instance, bean);
    }

    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static UserInfoBean getUserInfo2() {
        return userInfo;
    }

    /**
     * Clears the session in memory and in the caches.
     */
    public static void logout() {
        login = null;
        userInfo = null;
        UserCache.clearUserData(instance);
        Registry.session.logout();
    }

    public static void finishAllActivities() {
        AppActivitiesUtils.finishAll();
    }

    public static boolean isLoggedIn() {
        return login != null && !TextUtils.isEmpty(login.token);
    }

    public static boolean isCurrentUser(String userId) {
        return isLoggedIn() && TextUtils.equals(userId, getUserId());
    }

    public static String getToken() {
        return login != null ? login.token : "";
    }

    /**
     * The token under the name the VIP calls use.
     */
    public static String getTk() {
        return getToken();
    }

    public static String getUserId() {
        return login != null && login.getUser_id() != null ? login.getUser_id() : "";
    }

    public static String getUserSig() {
        return login != null ? login.getUser_sig() : null;
    }

    public static String getChatPassword() {
        return login != null ? login.getChat_pwd() : null;
    }

    public static String getShopId() {
        return userInfo != null && userInfo.shop_id != null ? userInfo.shop_id : "";
    }

    public static boolean hasShop() {
        return StringUtils.convert2Int(getShopId()) > 0;
    }

    public static String getNickname() {
        return userInfo != null ? userInfo.getNickname() : null;
    }

    public static String getFace() {
        return userInfo != null ? userInfo.getFace() : null;
    }

    public static String getIntegral() {
        return userInfo != null ? userInfo.getIntegral() : null;
    }

    public static boolean isVip() {
        return userInfo != null && userInfo.getIs_vip() == 1;
    }

    public static boolean isRealNameAgreed() {
        return userInfo != null && userInfo.isAgreeRealName();
    }

    /**
     * Real-name certification passed (same as isRealNameAgreed).
     */
    public static boolean isCertSuccess() {
        return isRealNameAgreed();
    }

    /**
     * The user has joined the local group, so group prices apply.
     */
    public static boolean hasRankLevel() {
        return userInfo != null && userInfo.hasJoinBdb();
    }

    /*================ account types: 1 个人, 2 实体店, 3 专卖, 4 企业, 5 官方 ================*/

    public static int getUserType() {
        return userInfo != null ? userInfo.getAccount_type() : 0;
    }

    /**
     * The user's account type, with an uncertified account (0) counted as personal (1).
     */
    public static int getEffectiveAccountType() {
        int type = getUserType();
        return type > 0 ? type : 1;
    }

    /**
     * Personal accounts (types 0 and 1) show a face instead of a shop logo.
     */
    public static boolean isSpecialAccountType(int accountType) {
        return accountType <= 1;
    }

    public static boolean isSpecialAccount() {
        return isSpecialAccountType(getUserType());
    }

    public static int parseIntOrOne(String accountType) {
        return StringUtils.convert2Int(accountType, 1);
    }

    public static String getAccountTypeName(int accountType) {
        switch (accountType) {
            case 1:
                return "个人";
            case 2:
                return "实体店";
            case 3:
                return "专卖";
            case 4:
                return "企业";
            case 5:
                return "官方";
            default:
                return "";
        }
    }

    /*================ city and location ================*/

    public static PlaceModel.CityModel getCity() {
        return city;
    }

    public static void setCity(PlaceModel.CityModel model) {
        city = model;
        CityCache.saveCity(instance, model);
    }

    public static String getCityId() {
        return city != null && city.id != null ? city.id : "";
    }

    public static String getCityName() {
        return city != null && city.name != null ? city.name : "";
    }

    public static double getLatitude() {
        return latitude;
    }

    public static void setLatitude(double value) {
        latitude = value;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static void setLongitude(double value) {
        longitude = value;
    }

    /*================ user counts shown in the top bars ================*/

    /**
     * Keeps the counts of all users and of the city's users from the home page.
     */
    public static void setUserCounts(String users, String cityUsers) {
        userCount = users;
        cityUserCount = cityUsers;
    }

    public static String getMemberCount() {
        return userCount;
    }

    public static String getUserCount() {
        return cityUserCount;
    }

    /*================ status bar ================*/

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static void setStatusBarHeight(int height) {
        statusBarHeight = height;
    }

    public static int getMainActivityStatusBarHeight() {
        return statusBarHeight;
    }
}
