package com.zenlavik.bdw.bean.space;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

/**
 * One page of people offering part-time work.
 */
public class PartTimeJobBean extends BaseListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * kill holds the skills as the server sends them (any JSON value).
     */
    public static class ListBean {

        private String face;
        private String real_name;
        private Object kill;
        private String update_time;
        private String views;

        public String getFace() {
            return face;
        }

        public String getReal_name() {
            return real_name;
        }

        public Object getKill() {
            return kill;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getViews() {
            return views;
        }
    }
}
