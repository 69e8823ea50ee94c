package com.zenlavik.bdw.bean.My;

import com.zenlavik.bdw.tools.StringUtils;

/**
 * A coupon of the user. can_use_status: 1 unused, 2 and 3 used.
 */
public class CouponDetailsBean {

    public String id;
    public String name;
    public String intro;
    public String money;
    public String end_time;
    public int can_use_status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getCan_use_status() {
        return can_use_status;
    }

    /**
     * The value with its unit, e.g. "10元".
     */
    public String getMoneySpan() {
        return StringUtils.format("%1$s元", money);
    }
}
