/*
 * Holds a detail page: author, counts, follow and praise flags stored as 0/1 ints, a list of typed
 * content blocks and a list of ads. Each ContentBean picks a view holder type from its type
 * string. A block of type "link" carries a JSON payload in content, which getLinkageName parses
 * into a LinkageBean on its first call and caches. getLinkageUrl only reads that cache, so it
 * returns null until getLinkageName has parsed the block.
 */
package com.zenlavik.bdw.bean.space;

import android.text.TextUtils;

import com.zenlavik.bdw.tools.EntitySerializer;

import java.util.List;

/**
 * 微应用_本地人空间 & 职位详情 bean
 */

public class LibDetailBean {

    public String user_id;
    public String name;
    public String face;
    public String title;
    public String create_time;
    public String views;
    public String reply_id;
    public int is_follow;
    public int is_praise;
    public String praise_number;
    public String comment;
    public List<ContentBean> content;

    public boolean isFollow() {
        // Only the value 1 counts as followed; 0, 2 or any other value read as false.
        return is_follow == 1;
    }

    public boolean isPraise() {
        return is_praise == 1;
    }

    public void negationPraiseFlag() {
        // Flips between 0 and 1. A value such as 2 first reads as not praised, so it becomes 1.
        is_praise = isPraise() ? 0 : 1;
    }

    public static class ContentBean {

        public String type;
        public String content;

        public boolean isLinkage() {
            return TextUtils.equals(type, "link");
        }

        /**
         * Being transient, this cache is skipped when Gson parses or writes the bean, so it starts
         * null.
         */
        transient LinkageBean linkageBean;

        /**
         * 获取联动文本
         */
        public String getLinkageName() {
            String text = null;
            if (linkageBean == null) {
                // A failed parse, for example content that is not valid JSON, is swallowed and the
                // method returns null. linkageBean stays null in that case, so the next call
                // parses again.
                try {
                    linkageBean = EntitySerializer.deserializerEntity(content, LinkageBean.class);
                    if (linkageBean != null) {
                        text = linkageBean.link_name;
                    }
                } catch (Exception ignored) {
                }
            } else {
                text = linkageBean.link_name;
            }
            return text;
        }

        /**
         * 获取联动 链接地址
         */
        public String getLinkageUrl() {
            // Never parses on its own: call getLinkageName first, or this returns null even for a
            // valid link block.
            return linkageBean == null ? null : linkageBean.link_url;
        }

        public int getHolderType() {
            // A null type becomes "" so that the string switch does not throw. "" then falls to
            // the default, as does an unknown value such as "gif", and both return 1, while
            // "video" returns 7.
            switch (type != null ? type : "") {
                case "audio":
                    return 3;
                case "video":
                    return 7;
                case "image":
                    return 2;
                case "link":
                case "text":
                default:
                    return 1;
            }
        }
    }

    public static class LinkageBean {

        public String link_name;
        public String link_url;
    }

    public List<AdInfoBean> ad_info;

    public static class AdInfoBean {
        public String id;
        public String site_id;
        public String title;
        public String photo;
        public String link_url;
        public String data_version;
    }
}
