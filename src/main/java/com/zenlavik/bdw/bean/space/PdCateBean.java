/*
 * The outer class has no fields of its own: only the nested DataBean holds a list, and each entry
 * in it pairs an id with a name.
 */
package com.zenlavik.bdw.bean.space;

import java.util.List;

/**
 * Categories of part-time work, in groups.
 */
public class PdCateBean {

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
