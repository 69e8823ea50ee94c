// Stand-in for the map SDK's PoiInfo (com.baidu.mapapi.search.core): one place of a POI search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    /** Category of the place, e.g. 写字楼; matched against the search keyword. */
    public String tag;
    public String address;
    public LatLng location;
}
