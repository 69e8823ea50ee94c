/*
 * Coupon payload pairing an image and a colour with two lists, integral entries and coupon
 * details.
 */
package com.zenlavik.bdw.bean.coupon;

import com.zenlavik.bdw.bean.My.CouponDetailsBean;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;

public class CouponBean {

    public String img_url;
    public String color;
    public List<IntegralBean> integral;
    public List<CouponDetailsBean> coupon;

    public boolean shouldShow(){
        // True when at least one of the two lists is non-null and non-empty.
        return (coupon!=null&&!coupon.isEmpty())||(integral!=null&&!integral.isEmpty());
    }

    public static class IntegralBean {

        public String type;
        public String integral;
        public String content;

        public String getIntegralStr(){
            return StringUtils.format("%1$s分",integral);
        }
    }
}
