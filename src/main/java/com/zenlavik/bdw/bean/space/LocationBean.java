/*
 * Pairs a district id with its display name; both stay null when absent.
 */
package com.zenlavik.bdw.bean.space;

/**
 * A district of a city.
 */
public class LocationBean {

    private String area_id;
    private String area_name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }
}
