package com.zenlavik.bdw.bean.search;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of search results within one column. The list starts empty, so a bean made before
 * any search shows no rows.
 */
public class SearchBean {

    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A found entry and the user and shop it belongs to.
     */
    public static class ListBean {

        private String id;
        private String user_id;
        private String shop_name;
        private String realname;
        private String photo;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getRealname() {
            return realname;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
