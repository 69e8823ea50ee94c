/*
 * Wraps one category under the cate_prefix key, whose id and name are read through CatePrefixBean;
 * cate_prefix stays null if nothing fills it.
 */
package com.zenlavik.bdw.bean.space;

/**
 * A top category of idle items; cate_prefix names it.
 */
public class CateListBean {

    private CatePrefixBean cate_prefix;

    public CatePrefixBean getCate_prefix() {
        return cate_prefix;
    }

    public static class CatePrefixBean {

        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }
    }
}
