/*
 * Holds a content detail page: author, counts, follow and praise flags, content blocks from the
 * details package, and ads. Gson accepts several key spellings for the praise flag, the praise
 * count and the ad list. photo is typed Object, so any JSON value type can be stored there.
 */
package com.zenlavik.bdw.bean.space;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.bean.space.details.ContentBean;

import java.util.List;

/**
 * 内容详情 type bean
 */
public class NewsDetailBean {

    public int account_type;
    public String from_id;

    public int is_follow;
    public String title;
    public String user_id;
    public String face;
    public String name;
    public String create_time;
    public String views;
    public String style;
    public String comment;
    @SerializedName(value = "isPraise", alternate = {"is_praise", "user_is_praise"})
    private int isPraise;
    public String text;
    @SerializedName(value = "praiseNumber", alternate = {"praise_number", "praise_num"})
    public String praiseNumber;
    public int is_buy;
    public List<ContentBean> content;
    @SerializedName(value = "adList", alternate = {"ad_info", "ad_list"})
    public List<AdInfoBean> adList;
    public Object photo;

    public boolean isFollow() {
        return is_follow == 1;
    }

    public boolean isPraise() {
        return isPraise == 1;
    }

    public void negationPraiseFlag() {
        // Flips 1 to 0 and any other value to 1; for example, 2 becomes 1.
        isPraise = isPraise() ? 0 : 1;
    }

    @Override
    public String toString() {
        return "NewsDetailBean{" +
                "account_type=" + account_type +
                ", title='" + title + '\'' +
                ", user_id='" + user_id + '\'' +
                ", face='" + face + '\'' +
                ", name='" + name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", views='" + views + '\'' +
                ", style='" + style + '\'' +
                ", from_id='" + from_id + '\'' +
                ", is_follow=" + is_follow +
                ", isPraise=" + isPraise +
                ", comment='" + comment + '\'' +
                ", praiseNumber='" + praiseNumber + '\'' +
                ", content=" + content +
                ", adList=" + adList +
                ", is_buy=" + is_buy +
                ", photo=" + photo +
                ", text='" + text + '\'' +
                '}';
    }

    /**
     * It has the same fields as LibDetailBean.AdInfoBean but is a separate type, so lists of one
     * cannot be assigned to the other.
     */
    public static class AdInfoBean {
        public String id;
        public String site_id;
        public String title;
        public String photo;
        public String link_url;
        public String data_version;
    }

}
