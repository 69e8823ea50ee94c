package com.zenlavik.bdw.bean.permissions;

/**
 * Whether the user may publish headlines: data.new_review "0" forbids it.
 */
public class ArticlePermissionsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String new_review;

        public String getNew_review() {
            return new_review;
        }
    }
}
