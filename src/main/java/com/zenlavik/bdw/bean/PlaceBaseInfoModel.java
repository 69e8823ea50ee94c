/*
 * Shared id and name for places, plus a selection flag that starts out false.
 */
package com.zenlavik.bdw.bean;

public class PlaceBaseInfoModel {
    public String id;
    public String name;
    public boolean isSelected = false;
}
