/*
 * Plain address record: province, city and area, each as an id and a name, plus region and street
 * address text. Int ids read as 0 when unset.
 */
package com.zenlavik.bdw.bean;

public class DetailAddressBean {

    public int province_id;
    public String province_name;
    public int city_id;
    public String city_name;
    public int area_id;
    public String area_name;
    public String region;
    public String addr;
}
