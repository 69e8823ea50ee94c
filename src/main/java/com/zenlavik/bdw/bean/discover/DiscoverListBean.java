/*
 * Outer wrapper holding a list of DiscoverBean, each of which wraps its own list, giving a
 * two-level list.
 */
package com.zenlavik.bdw.bean.discover;

import java.util.List;

public class DiscoverListBean {

    private List<DiscoverBean> data;

    public DiscoverListBean(List<DiscoverBean> data) {
        this.data = data;
    }

    public List<DiscoverBean> getData() {
        return data;
    }

    public void setData(List<DiscoverBean> data) {
        this.data = data;
    }
}
