/*
 * Holds a list of ListBean entries on top of what BaseListBean provides, and each entry keeps four
 * string values behind plain getters and setters.
 */
package com.zenlavik.bdw.bean.My;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

public class CashBean extends BaseListBean {


    /**
     * Starts as an empty list, so getList returns a non-null list until setList is given null.
     */
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        // Stores the caller's reference without copying it, so later changes to that list show
        // here.
        this.list = list;
    }

    /**
     * All four fields are strings and stay null until they are set.
     */
    public static class ListBean {
        private String drawal_id;
        private String drawal;
        private String tip;

        public String getDrawal_id() {
            return drawal_id;
        }

        public void setDrawal_id(String drawal_id) {
            this.drawal_id = drawal_id;
        }

        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDrawal() {
            return drawal;
        }

        public void setDrawal(String drawal) {
            this.drawal = drawal;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
