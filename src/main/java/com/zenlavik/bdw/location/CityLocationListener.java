/*
 * Handles a single Baidu location result. It stops the client on the first callback, stores
 * coordinates only for network fixes, and turns the reported city name into a CityDto. If no city
 * is chosen yet, that city becomes the current one. CITY_LOCATION_GOT is then posted with the
 * found city.
 */
package com.zenlavik.bdw.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.city.CityDto;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.LogUtils;

import de.greenrobot.event.EventBus;

public class CityLocationListener implements BDLocationListener {
    private LocationClient client;

    CityLocationListener(LocationClient client) {
        this.client = client;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping first makes each start give at most one result, whatever its type.
        client.stop();

        if (location.getLocType() == BDLocation.TypeNetWorkLocation) { // 定位成功
            BaseApp.setLongitude(location.getLongitude());
            BaseApp.setLatitude(location.getLatitude());

            if (location.getAddress() != null) {
                CityManager manager = CityManager.getInstance(BaseApp.appContext);
                String city = location.getAddress().city;
                // A name ending in 市 loses that last character before lookup.
                if (city != null && city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }
                CityDto cityDto = manager.findCity(city);
                if (cityDto != null) {
                    // An existing user choice is kept; the located city is applied only when none
                    // is set.
                    if (BaseApp.getCity() == null)
                        CityHelper.selectCity(BaseApp.appContext, cityDto);
                    // Posted whenever a city matched, even when the current city was left
                    // unchanged.
                    EventBus.getDefault().post(new MessageEvent(EventAction.CITY_LOCATION_GOT, cityDto));

                    LogUtils.debug("LOC", "city =" + cityDto.toString());
                }
            }
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }
}
