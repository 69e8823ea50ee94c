package com.zenlavik.bdw.bean.discover;

/**
 * A tag of the discover page and the page it opens.
 */
public class DiscoverTagBean {

    private String tag;
    private String url;

    public DiscoverTagBean(String tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }
}
