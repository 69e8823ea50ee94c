// Stand-in for the map SDK's PoiSortType (com.baidu.mapapi.search.poi).
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive,
    distance_from_near_to_far
}
