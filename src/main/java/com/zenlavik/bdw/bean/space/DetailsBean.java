/*
 * Flat record of a user's profile and shop details: contact fields, region names, coordinates,
 * account type, status and registration time. Every field is filled directly from the JSON key of
 * the same name.
 */
package com.zenlavik.bdw.bean.space;

public class DetailsBean {

    public String user_id;
    public String name;
    public String face;
    public String wx_number;
    public String wx_phone;
    public String wx_photo;
    public String qq_number;
    public String qq_phone;
    public String qq_photo;
    public String account_type;
    public String view;
    public String reg_time;
    public String shop_id;
    public String shop_logo;
    public String province_name;
    public String city_name;
    public String area_name;
    public double lng;
    public double lat;
    public String industry;
    public int status;
    public String real_name;

}
