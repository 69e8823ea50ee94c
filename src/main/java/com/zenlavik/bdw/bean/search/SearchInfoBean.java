package com.zenlavik.bdw.bean.search;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results over all columns, one group per column. The list starts empty, so a bean made
 * before any search shows no groups.
 */
public class SearchInfoBean {

    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The results of one column; type is the column and name its title.
     */
    public static class ListBean {

        private int type;
        private String name;
        private List<ResultBean> result;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * A found entry, as in a one-column search, with the shop it belongs to.
         */
        public static class ResultBean extends SearchBean.ListBean {

            private String shop_id;

            public String getShop_id() {
                return shop_id;
            }
        }
    }
}
