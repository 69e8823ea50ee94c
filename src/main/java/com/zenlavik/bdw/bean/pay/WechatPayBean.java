/*
 * Pay response holder whose data is typed as WechatDto rather than left untyped.
 */
package com.zenlavik.bdw.bean.pay;

public class WechatPayBean {

    public String pay_way;
    public String trade_type;
    public WechatDto data;
}
