// Stand-in for the map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change of centre and/or zoom.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
