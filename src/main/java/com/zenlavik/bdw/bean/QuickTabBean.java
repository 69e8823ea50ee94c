/*
 * A titled group of quick-entry items, each with a display name, action, link, id, tag, account
 * type, sort index, and category and tab names.
 */
package com.zenlavik.bdw.bean;

import java.util.List;

public class QuickTabBean {

    public String title;
    public List<ListBean> list;

    public static class ListBean {

        public String name;
        public String action;
        public String url;
        public int id;
        public String tagName;
        public int accountType;
        public int orderIndex;
        public String cateName;
        public String tabName;

    }
}
