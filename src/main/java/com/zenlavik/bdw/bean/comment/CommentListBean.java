/*
 * Comment-list payload: a list of comment entries, each with author fields, content, a level
 * string and a list of image strings.
 */
package com.zenlavik.bdw.bean.comment;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

public class CommentListBean extends BaseListBean {

    public List<DataBean> data;

    public boolean isListEmpty() {
        // True for both a missing (null) and an empty list.
        return data==null||data.isEmpty();
    }

    public static class DataBean {

        public String goods_id;
        public String user_id;
        public String uname;
        public String uface;
        public String content;
        public String create_time;
        public String level;
        public List<String> img;
        public String shop_id;
        public String id;
        public String account_type;
    }
}
