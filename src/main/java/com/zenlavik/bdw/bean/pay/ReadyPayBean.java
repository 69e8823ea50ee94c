/*
 * Pay response holder with pay way, trade type and an untyped data payload.
 */
package com.zenlavik.bdw.bean.pay;

public class ReadyPayBean {

    public String pay_way;
    public String trade_type;
    public Object data;
}
