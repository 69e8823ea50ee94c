/*
 * Wraps the category list under data.list; each ListBean pairs a numeric cate_id with its
 * cate_name.
 */
package com.zenlavik.bdw.bean.live;

import java.util.List;

/**
 * Categories a live room can be opened in.
 */
public class LiveTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * cate_id is an int that reads 0 when unset, so 0 cannot tell a missing id from a real
             * one.
             */
            private int cate_id;
            private String cate_name;

            public int getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }
        }
    }
}
