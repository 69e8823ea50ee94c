// Stand-in for the location SDK's LocationClientOption (com.baidu.location). Only the scan span
// matters here: there is no GPS, the coordinates are always bd09ll and no POI list comes with a fix.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 there is one fix per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }
}
