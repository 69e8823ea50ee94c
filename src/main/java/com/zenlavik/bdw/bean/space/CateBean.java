/*
 * Holds a list of categories, each with an id and a name kept as strings.
 */
package com.zenlavik.bdw.bean.space;

import java.util.List;

public class CateBean {

    public List<ListBean> list;

    public static class ListBean {
        public String cate_name;
        public String cate_id;
    }
}
