package com.zenlavik.bdw.bean.My;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.cache.ConfigCache;

import java.io.Serializable;
import java.util.List;

/**
 * A delivery address of the user. The province, city and area are ids of the local place list;
 * their names are looked up there.
 */
public class AddressDetailBean implements Serializable {

    private int addr_id;
    private String name;
    private String contacts;
    private String mobile;
    private int province_id;
    private int city_id;
    private int area_id;
    private String addr;
    private int is_default;

    public int getAddr_id() {
        return addr_id;
    }

    public String getName() {
        return name;
    }

    public String getContacts() {
        return contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public String getAddr() {
        return addr;
    }

    /**
     * 1 marks the default address, 0 any other.
     */
    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    /**
     * Province, city and area names and then the street address, separated by spaces, e.g.
     * "广东 广州 天河 XX路1号". Ids not found in the place list are left out.
     */
    public String getFullAddress(Context context) {
        StringBuilder sb = new StringBuilder();
        List<PlaceModel> places = ConfigCache.getPlaceList(context);
        for (int i = 0; places != null && i < places.size(); i++) {
            PlaceModel province = places.get(i);
            if (!TextUtils.equals(province.id, String.valueOf(province_id))) continue;
            append(sb, province.name);
            for (PlaceModel.CityModel city : province.city) {
                if (!TextUtils.equals(city.id, String.valueOf(city_id))) continue;
                append(sb, city.name);
                for (PlaceBaseInfoModel area : city.area) {
                    if (TextUtils.equals(area.id, String.valueOf(area_id))) {
                        append(sb, area.name);
                    }
                }
            }
        }
        append(sb, addr);
        return sb.toString();
    }

    /**
     * The address as an order shows it: the same text as getFullAddress.
     */
    public String getAddress(Context context) {
        return getFullAddress(context);
    }

    private static void append(StringBuilder sb, String part) {
        if (TextUtils.isEmpty(part)) return;
        if (sb.length() > 0) sb.append(' ');
        sb.append(part);
    }
}
