package com.zenlavik.bdw.bean.permissions;

/**
 * Whether the user may publish moments: data.limit 0 forbids it.
 */
public class DynamicPermissionsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int limit;

        public int getLimit() {
            return limit;
        }
    }
}
