// Stand-in for the map SDK's BaiduMap (com.baidu.mapapi.map): the state of a MapView (centre, zoom,
// own-location marker); every change redraws the view. No tiles: there is no map server here.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final MapView view;
    LatLng center;
    float zoom = 12f;
    boolean myLocationEnabled;
    MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) {
            center = update.status.target;
        }
        if (!Float.isNaN(update.status.zoom)) {
            zoom = update.status.zoom;
        }
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }
}
