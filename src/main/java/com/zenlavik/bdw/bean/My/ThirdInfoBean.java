/*
 * Holds a user identifier and three separate status strings, each with a plain getter and setter.
 */
package com.zenlavik.bdw.bean.My;

public class ThirdInfoBean {

    private String user_id;
    /**
     * Every status value is kept as a string, so comparisons against them must be done as text,
     * not as numbers.
     */
    private String qq_status;
    private String wechat_status;
    private String weibo_status;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getQq_status() {
        return qq_status;
    }

    public void setQq_status(String qq_status) {
        this.qq_status = qq_status;
    }

    public String getWechat_status() {
        return wechat_status;
    }

    public void setWechat_status(String wechat_status) {
        this.wechat_status = wechat_status;
    }

    public String getWeibo_status() {
        return weibo_status;
    }

    public void setWeibo_status(String weibo_status) {
        this.weibo_status = weibo_status;
    }
}
