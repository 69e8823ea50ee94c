package com.zenlavik.bdw.bean.My;

/**
 * State of one withdrawal: amount, time, where it goes and status (1 done, 2 failed).
 */
public class DrawalDataBean {

    private String drawal;
    private String time;
    private String info;
    private int status;

    public String getDrawal() {
        return drawal;
    }

    public String getTime() {
        return time;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }
}
