// Stand-in setting for the map/location SDK (com.baidu.location, com.baidu.mapapi): there is no GPS,
// network locator or map server on this machine, so the position, its city and the places around it
// come from this one place.
package com.baidu.location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Where this machine "is". Java system properties, read on every fix and every search:
 * <ul>
 * <li>{@code bdw.location.lat}, {@code bdw.location.lng}: the position (bd09ll), default 39.9087, 116.4600;</li>
 * <li>{@code bdw.location.city}: the city of that position, default 北京市;</li>
 * <li>{@code bdw.location.pois}: the places near it that POI search answers from, entries
 * {@code name|category|address|lat|lng} separated by {@code ;} (default: {@link #DEFAULT_POIS}).</li>
 * </ul>
 */
public final class LocationSettings {

    public static final String DEFAULT_POIS =
            "国贸大厦|写字楼|北京市朝阳区建国门外大街1号|39.9092|116.4598;"
                    + "招商局大厦|写字楼|北京市朝阳区建国门外大街2号|39.9079|116.4570;"
                    + "银泰中心写字楼|写字楼|北京市朝阳区建国门外大街2号|39.9101|116.4541;"
                    + "华贸中心写字楼|写字楼|北京市朝阳区建国路89号|39.9100|116.4780;"
                    + "国贸商城|商场|北京市朝阳区建国门外大街1号|39.9085|116.4610";

    private LocationSettings() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("bdw.location.lat", "39.9087"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("bdw.location.lng", "116.4600"));
    }

    public static String city() {
        return System.getProperty("bdw.location.city", "北京市");
    }

    public static List<PoiInfo> pois() {
        List<PoiInfo> pois = new ArrayList<>();
        for (String entry : System.getProperty("bdw.location.pois", DEFAULT_POIS).split(";")) {
            String[] f = entry.trim().split("\\|");
            if (f.length < 5) {
                continue;
            }
            PoiInfo poi = new PoiInfo();
            poi.name = f[0];
            poi.tag = f[1];
            poi.address = f[2];
            poi.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
            pois.add(poi);
        }
        return pois;
    }
}
