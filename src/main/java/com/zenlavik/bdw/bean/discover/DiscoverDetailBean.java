package com.zenlavik.bdw.bean.discover;

import java.util.List;

/**
 * A header of the discover page with its page address and, optionally, the tags under it.
 */
public class DiscoverDetailBean {

    private String title;
    private String url;
    private List<DiscoverTagBean> data;

    public DiscoverDetailBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public DiscoverDetailBean(String title, String url, List<DiscoverTagBean> data) {
        this(title, url);
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * null for a header without tags.
     */
    public List<DiscoverTagBean> getData() {
        return data;
    }
}
