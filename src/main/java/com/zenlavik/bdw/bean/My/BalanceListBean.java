package com.zenlavik.bdw.bean.My;

import java.util.List;

/**
 * The balance entries of one month; date is the month label.
 */
public class BalanceListBean {

    private String date;
    private List<BalanceDetailBean> data;

    public BalanceListBean(String date, List<BalanceDetailBean> data) {
        this.date = date;
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public List<BalanceDetailBean> getData() {
        return data;
    }
}
