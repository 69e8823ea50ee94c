/*
 * Carries a single string identifier with a getter and setter.
 */
package com.zenlavik.bdw.bean.My;

public class DrawalBean {

    private String drawal_id;

    public String getDrawal_id() {
        return drawal_id;
    }

    public void setDrawal_id(String drawal_id) {
        this.drawal_id = drawal_id;
    }
}
