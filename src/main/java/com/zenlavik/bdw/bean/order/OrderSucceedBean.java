/*
 * Holds the pid and order_id of an order.
 */
package com.zenlavik.bdw.bean.order;

public class OrderSucceedBean {

    public String pid;
    public String order_id;
}
