/*
 * Switches the app's current city. It looks up the given city id in the cached province and city
 * list, stores the matching city in BaseApp and posts CITY_CHANGE. A null argument, an id equal to
 * the current city, or an id not found in the cache changes nothing.
 */
package com.zenlavik.bdw.location;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.cache.ConfigCache;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CityHelper {

    public static void selectCity(Context context, CityDto cityDto) {
        if (cityDto != null && !TextUtils.equals(cityDto.city_id, BaseApp.getCityId())) {
            List<PlaceModel> localPlaces = ConfigCache.getPlaceList(context);
            // A missing cache counts as zero provinces, so the loop is skipped.
            int count = localPlaces != null ? localPlaces.size() : 0;
            for (int i = 0; i < count; i++) {
                PlaceModel province = localPlaces.get(i);
                // Each province's city list must be non-null.
                for (int idx = 0; idx < province.city.size(); idx++) {
                    // The scan does not stop at the first match; every province city with this id
                    // is applied and posts its own event.
                    if (TextUtils.equals(province.city.get(idx).id, cityDto.city_id)) {
                        PlaceModel.CityModel city = province.city.get(idx);

                        // A placeholder area with an empty id is put at the front of the cached
                        // city's own area list, so the cached list itself changes.
                        if (city.area != null) {
                            PlaceBaseInfoModel model = new PlaceBaseInfoModel();
                            model.id = "";
                            model.name = "全部";
                            city.area.add(0, model);
                        }

                        // The city is stored before the event is posted, so subscribers that read
                        // BaseApp see the new city.
                        BaseApp.setCity(city);

                        EventBus.getDefault().post(new MessageEvent(EventAction.CITY_CHANGE));
                    }

                }
            }
        }
    }
}
