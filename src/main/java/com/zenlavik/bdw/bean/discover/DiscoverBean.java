/*
 * Wraps one list of DiscoverDetailBean; the constructor and setter keep the given list reference
 * itself, not a copy.
 */
package com.zenlavik.bdw.bean.discover;

import java.util.List;

public class DiscoverBean {
    private List<DiscoverDetailBean> data;

    public DiscoverBean(List<DiscoverDetailBean> data) {
        this.data = data;
    }

    public List<DiscoverDetailBean> getData() {
        return data;
    }

    public void setData(List<DiscoverDetailBean> data) {
        this.data = data;
    }
}
