/*
 * Plain holder for an address string, an identifier and three int ids that default to 0.
 */
package com.zenlavik.bdw.bean.My;

public class ShopLocationBean {
    public String addr;
    public String business_id;
    public int area_id;
    public int city_id;
    public int province_id;
}
