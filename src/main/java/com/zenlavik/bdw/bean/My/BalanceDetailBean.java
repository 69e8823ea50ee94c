package com.zenlavik.bdw.bean.My;

/**
 * One balance entry of a month list: amount, title, day and time of day.
 */
public class BalanceDetailBean {

    private float money;
    private String title;
    private String date;
    private String time;

    public BalanceDetailBean(float money, String title, String date, String time) {
        this.money = money;
        this.title = title;
        this.date = date;
        this.time = time;
    }

    public float getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
