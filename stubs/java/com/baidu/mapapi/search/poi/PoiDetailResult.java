// Stand-in for the map SDK's PoiDetailResult (com.baidu.mapapi.search.poi); detail searches are not made.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
