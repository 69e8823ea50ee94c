/*
 * A single shared instance that screens call for common chores. It passes session beans to
 * BaseApp, keeps the last login account in its own preferences file, starts activities, shows
 * toasts and a bottom list dialog, logs, converts sizes and looks up place names by id. The place
 * lookups read the province list from ConfigCache and go down from province to city to area. They
 * compare string ids with the decimal text of the int arguments, and any missing level gives an
 * empty string.
 */
package com.zenlavik.bdw.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.cache.ConfigCache;
import com.zenlavik.bdw.dialog.ListSelectDialog;

import java.util.List;

/**
 * App-wide helpers the screens reach through one instance: session setters, navigation, toasts,
 * logging, sizes, place names and the bottom choice dialog.
 */
public class GlobalTools {

    private static final String TAG = "GlobalTools";
    /**
     * Created eagerly, so getInstance never returns null and needs no locking.
     */
    private static final GlobalTools INSTANCE = new GlobalTools();

    public static GlobalTools getInstance() {
        return INSTANCE;
    }

    /**
     * Preferences that remember the avatar shown on shared goods.
     */
    public static SharedPreferences goodsAvatarSp(Context context) {
        return context.getSharedPreferences("goods_avatar", Context.MODE_PRIVATE);
    }

    /*================ session ================*/

    public void setLoginInfo(LoginBean bean) {
        BaseApp.setLoginInfo(bean);
    }

    public void setUserInfo(UserInfoBean bean) {
        BaseApp.setUserInfo(bean);
    }

    public UserInfoBean getUserInfo() {
        return BaseApp.getUserInfo();
    }

    /**
     * The account last typed in to log in or register; kept after logout to fill the form.
     */
    public void setLoginAccount(String account) {
        accountPrefs().edit().putString("login_account", account).apply();
    }

    public String getLoginAccount() {
        // Returns an empty string, not null, when nothing was saved, so callers can fill the form
        // directly.
        return accountPrefs().getString("login_account", "");
    }

    private SharedPreferences accountPrefs() {
        // Goes through the application instance, so setting and reading the account need no screen
        // context.
        return BaseApp.getInstance().getSharedPreferences("login_account", Context.MODE_PRIVATE);
    }

    /*================ navigation, toasts, logs ================*/

    public void startIntentActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        // A context that is not an activity has no task to launch into, and Android refuses such
        // starts without FLAG_ACTIVITY_NEW_TASK; activities keep their own task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void getShortToastByString(String msg) {
        ToastUtils.showToast(msg);
    }

    public void getShortToastByString(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }

    public void logD(String msg) {
        // String.valueOf makes a null message log as "null" instead of reaching Log.d as null.
        Log.d(TAG, String.valueOf(msg));
    }

    public void logD(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    /**
     * A bottom dialog listing the choices; picking one calls the listener.
     */
    public ListSelectDialog showDialog(ListSelectDialog.OnItemSelectedListener listener, List<String> items, Context context) {
        // The context is cast to Activity, so passing any other context throws ClassCastException.
        ListSelectDialog dialog = new ListSelectDialog((Activity) context, R.style.BottomTransparentDialogStyle, listener, items);
        dialog.show();
        return dialog;
    }

    /*================ sizes ================*/

    public int Dp2Px(Context context, int dp) {
        return SizeUtils.dp2px(context, dp);
    }

    public int getPhoneWidth(Context context) {
        return SizeUtils.getScreenWidthPixels(context);
    }

    /*================ place names by id (assets/places.json) ================*/

    public String getProvinceStr(int provinceId) {
        PlaceModel province = findProvince(provinceId);
        return province != null ? province.name : "";
    }

    public String getCityStr(int provinceId, int cityId) {
        PlaceModel.CityModel city = findCity(provinceId, cityId);
        return city != null ? city.name : "";
    }

    public String getAreaStr(int provinceId, int cityId, int areaId) {
        PlaceModel.CityModel city = findCity(provinceId, cityId);
        if (city != null && city.area != null) {
            for (PlaceBaseInfoModel area : city.area) {
                // Ids are stored as strings, so the int is matched by its decimal text. For
                // example, areaId 110101 matches "110101" but not "0110101".
                if (TextUtils.equals(area.id, String.valueOf(areaId))) return area.name;
            }
        }
        return "";
    }

    private PlaceModel findProvince(int provinceId) {
        // The list is fetched on every lookup, so getAreaStr walks provinces and then cities each
        // time. A null list yields null.
        List<PlaceModel> places = ConfigCache.getPlaceList(BaseApp.getInstance());
        if (places != null) {
            for (PlaceModel province : places) {
                if (TextUtils.equals(province.id, String.valueOf(provinceId))) return province;
            }
        }
        return null;
    }

    private PlaceModel.CityModel findCity(int provinceId, int cityId) {
        PlaceModel province = findProvince(provinceId);
        if (province != null && province.city != null) {
            for (PlaceModel.CityModel city : province.city) {
                if (TextUtils.equals(city.id, String.valueOf(cityId))) return city;
            }
        }
        return null;
    }
}
