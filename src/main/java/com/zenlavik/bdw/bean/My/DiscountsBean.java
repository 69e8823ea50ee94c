package com.zenlavik.bdw.bean.My;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

/**
 * One page of gifts: the rows stand in data.list.
 */
public class DiscountsBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the page's list, whose rows are of this type too.
     */
    public static class DataBean {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }
}
