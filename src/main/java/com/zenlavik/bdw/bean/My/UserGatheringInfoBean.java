/*
 * Holds three image strings, plus a nested row type with an int resource value, a title and a url.
 */
package com.zenlavik.bdw.bean.My;

public class UserGatheringInfoBean {
    public String wechat_img;
    public String alipay_img;
    public String third_img;

    public static class GatheringListBean {
        public int imgResId;
        public String title;
        /**
         * Starts as an empty string rather than null.
         */
        public String url = "";
    }
}
