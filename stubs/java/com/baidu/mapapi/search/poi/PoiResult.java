// Stand-in for the map SDK's PoiResult (com.baidu.mapapi.search.poi).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = pois;
    }

    /** The places found, nearest first when so sorted; null when none was found. */
    public List<PoiInfo> getAllPoi() {
        return pois.isEmpty() ? null : pois;
    }
}
