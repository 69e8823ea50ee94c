/*
 * Holds two ExtBean values, each bundling a url, a code and a phone string.
 */
package com.zenlavik.bdw.bean.My;

public class UserSocialInfoBean {
    public ExtBean qq_ext;
    public ExtBean wechat_ext;

    public static class ExtBean {
        public String url;
        public String code;
        public String phone;

        /**
         * This is the only constructor, so all three values must be given when creating one.
         */
        public ExtBean(String url, String code, String phone) {
            this.url = url;
            this.code = code;
            this.phone = phone;
        }
    }
}
