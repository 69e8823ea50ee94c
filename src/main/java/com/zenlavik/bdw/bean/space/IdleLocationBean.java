package com.zenlavik.bdw.bean.space;

/**
 * A business area within a district.
 */
public class IdleLocationBean {

    private String business_id;
    private String business_name;

    public String getBusiness_id() {
        return business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }
}
