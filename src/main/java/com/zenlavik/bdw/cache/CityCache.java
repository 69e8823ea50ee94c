/*
 * Persists one city as a serialized string under the "city_data" key of the "temp_info"
 * preferences file. TempInfoCache writes to the same file, so its keys must not collide with this
 * one.
 */
package com.zenlavik.bdw.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.tools.EntitySerializer;

public class CityCache {
    /**
     * When ctx is null this falls back to the BaseApp instance, so callers may pass null.
     */
    private static SharedPreferences cityPrefs(Context ctx) {
        if (ctx == null) {
            return cityPrefs(BaseApp.getInstance());
        } else {
            return ctx.getSharedPreferences("temp_info", Context.MODE_PRIVATE);
        }
    }

    public static void saveCity(Context ctx, PlaceModel.CityModel data) {
        // Passing null deletes the stored city rather than writing an empty value.
        if (data == null) {
            cityPrefs(ctx).edit().remove("city_data").apply();
        } else {
            String content = EntitySerializer.serializerEntity(data);
            cityPrefs(ctx).edit().putString("city_data", content).apply();
        }
    }

    public static PlaceModel.CityModel getCity(Context ctx) {
        PlaceModel.CityModel ret = null;
        String content = cityPrefs(ctx).getString("city_data", null);
        try {
            // Any deserialization exception is swallowed and null is returned.
            ret = EntitySerializer.deserializerEntity(content, PlaceModel.CityModel.class);
        } catch (Exception e) {
        }
        return ret;
    }
}
