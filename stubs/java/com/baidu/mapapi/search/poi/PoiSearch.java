// Stand-in for the map SDK's PoiSearch (com.baidu.mapapi.search.poi): nearby search over the places
// of LocationSettings (no map server here): keyword in name or category, within the radius, nearest
// first when asked, at most one page; the result arrives on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option.location == null) {
            return false;
        }
        final LatLng center = option.location;
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : LocationSettings.pois()) {
            boolean matches = option.keyword == null || poi.name.contains(option.keyword)
                    || poi.tag.contains(option.keyword);
            if (matches && distance(center, poi.location) <= option.radius) {
                found.add(poi);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(distance(center, a.location), distance(center, b.location));
                }
            });
        }
        // Only the first page is ever returned. The library's option takes a page number for later
        // pages, and this stub's option has none.
        final PoiResult result = new PoiResult(found.size() > option.pageCapacity
                ? new ArrayList<>(found.subList(0, option.pageCapacity)) : found);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
