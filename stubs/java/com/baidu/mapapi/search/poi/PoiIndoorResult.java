// Stand-in for the map SDK's PoiIndoorResult (com.baidu.mapapi.search.poi); indoor searches are not made.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
