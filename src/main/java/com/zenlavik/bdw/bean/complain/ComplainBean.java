/*
 * Plain data holder: a name plus a list of id/name entries.
 */
package com.zenlavik.bdw.bean.complain;

import java.util.List;

public class ComplainBean {

    public String name;
    public List<ListBean> list;


    public static class ListBean {

        public String id;
        public String name;
    }
}
