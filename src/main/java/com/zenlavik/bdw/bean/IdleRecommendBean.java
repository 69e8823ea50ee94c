/*
 * Holds a page of idle-item rows as a list of ListBean entries read through getList. Each row is a
 * flat set of string fields with getters only, so a row cannot be changed after it is filled.
 * Prices and counters are kept as text too, so callers parse them before doing any arithmetic.
 */
package com.zenlavik.bdw.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of recommended or newest idle items of a city.
 */
public class IdleRecommendBean {

    /**
     * Starts as an empty list, so getList returns a non-null list unless something later writes
     * null into the field.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One idle item. moshi is the cover layout ("0" to "3") and numv the price it is shown with.
     */
    public static class ListBean {

        private String life_id;
        private String user_id;
        private String title;
        private String description;
        private String price;
        /**
         * photo, photo1 and photo2 are three separate image slots kept as single fields rather
         * than as a list.
         */
        private String photo;
        private String photo1;
        private String photo2;
        private String moshi;
        private String numv;
        /**
         * view, comments and give_a_like are counters held as strings; compare them only after
         * parsing, because as text "9" sorts after "10".
         */
        private String view;
        private String comments;
        private String give_a_like;
        private String city;
        private String face;
        private String nickname;
        private String publish_time;

        public String getLife_id() {
            return life_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhoto1() {
            return photo1;
        }

        public String getPhoto2() {
            return photo2;
        }

        public String getMoshi() {
            return moshi;
        }

        public String getNumv() {
            return numv;
        }

        public String getView() {
            return view;
        }

        public String getComments() {
            return comments;
        }

        public String getGive_a_like() {
            return give_a_like;
        }

        public String getCity() {
            return city;
        }

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPublish_time() {
            return publish_time;
        }
    }
}
