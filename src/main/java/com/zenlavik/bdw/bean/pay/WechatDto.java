/*
 * Holds WeChat payment parameters read by Gson, accepts either spelling of two keys, and lists
 * every field in toString.
 */
package com.zenlavik.bdw.bean.pay;

import com.google.gson.annotations.SerializedName;

public class WechatDto {

    public String appid;
    public String partnerid;
    /**
     * Gson reads either prepayid or prepay_id into this field.
     */
    @SerializedName(value = "prepayid", alternate = "prepay_id")
    public String prepayid;

    /**
     * Gson reads either noncestr or nonce_str into this field.
     */
    @SerializedName(value = "noncestr", alternate = "nonce_str")
    public String noncestr;
    public String timestamp;
    /**
     * package is a Java keyword, so the JSON key package maps to packageStr.
     */
    @SerializedName("package")
    public String packageStr;
    public String sign;

    @Override
    public String toString() {
        // Prints every field, including sign, and shows null fields as null.
        return "WechatDto{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", packageStr='" + packageStr + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
