package com.zenlavik.bdw.bean;

/**
 * One membership package: its price, its length in days and the text that names that length.
 */
public class PackageListBean {

    private String price;
    private int day;
    private String time_text;

    public String getPrice() {
        return price;
    }

    public int getDay() {
        return day;
    }

    public String getTime_text() {
        return time_text;
    }
}
