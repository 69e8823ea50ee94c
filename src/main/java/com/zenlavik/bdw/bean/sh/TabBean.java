/*
 * Holds a tab's display name and its order, which is kept as a string.
 */
package com.zenlavik.bdw.bean.sh;

public class TabBean {

    public String tabName;
    public String order;
}
