/*
 * Holds one detail record under enterDetail: author and view data, int time fields, a list of
 * content pieces that each have a type and value string, and a list of options with an id, title
 * and picture. Every field is public and has no logic, so values arrive unchecked and any list may
 * be null.
 */
package com.zenlavik.bdw.bean;

import java.util.List;

public class EnterBean {
    public EnterDetailBean enterDetail;

    public static class EnterDetailBean {
        public int id;
        public int user_id;
        public String title;
        public String cover_map;
        public String face;
        public String nickname;
        public int view;
        public String choose_style;
        public int number;
        public int account_type;
        public String different_time;
        public int begin_time;
        public int end_time;
        public int operate_time;
        public List<EnterContent> content;
        public List<EnterOptions> options;
    }

    public static class EnterContent {
        public String type;
        public String value;
    }

    public static class EnterOptions {
        public String id;
        public String title;
        public String pic;
    }
}
