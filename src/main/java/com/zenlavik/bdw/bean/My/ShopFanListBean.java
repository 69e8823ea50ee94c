package com.zenlavik.bdw.bean.My;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

/**
 * One page of the users who follow a shop.
 */
public class ShopFanListBean extends BaseListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String nickname;
        private String mobile;
        private String integral;
        private String create_time;

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIntegral() {
            return integral;
        }

        /**
         * When the user started to follow the shop.
         */
        public String getCreate_time() {
            return create_time;
        }
    }
}
