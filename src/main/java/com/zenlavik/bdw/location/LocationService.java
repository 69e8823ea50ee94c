package com.zenlavik.bdw.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The location client set up for one fix at a time; CityLocationListener picks the city from it.
 */
public class LocationService {

    public final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 0: a single fix per start; the listener stops the client anyway.
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new CityLocationListener(client));
    }
}
