/*
 * Wraps a list of subordinate rows under data. Each DataBean row has getters for all its fields.
 * It also has setters for face, real_name, time, order_number and share_money, so a caller can
 * rewrite those before display. user_id and subordinate_number are read-only.
 */
package com.zenlavik.bdw.bean.bendibang;

import java.util.List;

/**
 * Subordinates of a user at one partner level.
 */
public class AuthenticationVipBean {

    /**
     * Has no initial value, so getData returns null when nothing was set; check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One subordinate: who, since when, how many orders and how much share money, and how many
     * subordinates of its own.
     */
    public static class DataBean {

        private String user_id;
        private String face;
        private String real_name;
        private String time;
        /**
         * order_number and share_money are strings, so parse them before any arithmetic.
         */
        private String order_number;
        private String share_money;
        /**
         * Unlike the other counts, subordinate_number is an int, and it reads 0 when unset.
         */
        private int subordinate_number;

        public String getUser_id() {
            return user_id;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getShare_money() {
            return share_money;
        }

        public void setShare_money(String share_money) {
            this.share_money = share_money;
        }

        public int getSubordinate_number() {
            return subordinate_number;
        }
    }
}
