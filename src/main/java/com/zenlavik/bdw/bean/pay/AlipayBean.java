/*
 * Pay response holder that carries its data as a single string.
 */
package com.zenlavik.bdw.bean.pay;

public class AlipayBean {

    public String trade_type;
    public String data;
    public String pay_way;
}
