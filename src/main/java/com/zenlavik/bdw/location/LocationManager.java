/*
 * Lazily created singleton that owns one LocationService and starts or stops that service's
 * location client.
 */
package com.zenlavik.bdw.location;

import com.zenlavik.bdw.base.BaseApp;

public class LocationManager {
    private static LocationManager instance;

    private LocationService service;


    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public void start() {
        // The service is built on the first start, from the application instance, and reused by
        // later calls.
        if (service == null)
            service = new LocationService(BaseApp.getInstance());
        service.client.start();
    }

    public void stop() {
        // Calling stop before any start does nothing.
        if (service != null)
            service.client.stop();
    }
}
