/*
 * Reads a one-value server response whose key can be any of several names. Gson fills the single
 * snData field from whichever of those keys appears, and every named getter returns that same
 * value.
 */
package com.zenlavik.bdw.bean;

import com.google.gson.annotations.SerializedName;

public class SingleFieldBean {

    @SerializedName(value = "snData", alternate = {
            "req_code",
            "music",
            "chat_pwd",//果聊密码
            "marriage",
            "sex",
            "nickname",
            "face",
            "upload_token",
            "status",
            "count",
            "id",
            "link",
            "addr",
            "shop_name",
            "percent",
    })
    private String snData;

    /**
     * Like the other named getters, this only forwards to getData, so it returns whichever key was
     * parsed, not necessarily a marriage value.
     */
    public String getMarriage() {
        return getData();
    }

    public String getData() {
        return snData;
    }

    public String getNickname() {
        return getData();
    }

    public String getFace() {
        return getData();
    }

    public String getSex() {
        return getData();
    }

    public String getReq_code() {
        return getData();
    }

    public String getMusic() {
        return getData();
    }

    public String getUpload_token() {
        return getData();
    }

    public String getStatus() {
        return getData();
    }
}
