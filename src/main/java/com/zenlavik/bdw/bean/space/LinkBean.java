/*
 * Holds one page of links in DataBean entries, each with the link's id, title, content and image
 * and the publisher's user id, face and nickname. Every value is kept as a string, so create_time
 * must be parsed before it can be used as a number. data stays null until something fills it.
 */
package com.zenlavik.bdw.bean.space;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

/**
 * One page of a user's jump links.
 */
public class LinkBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A link with its publisher; create_time is a unix timestamp in seconds.
     */
    public static class DataBean {

        private String skip_id;
        private String user_id;
        private String title;
        private String content;
        private String photo;
        private String face;
        private String nickname;
        private String create_time;

        public String getSkip_id() {
            return skip_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPhoto() {
            return photo;
        }

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
