/*
 * Holds Alipay order parameters, from partner and seller through notify URL, subject, body and
 * signature fields.
 */
package com.zenlavik.bdw.bean.pay;

public class AlipayDto {
    public String partner;
    public String sellerId;
    public String inputCharset;
    public String itBPay;
    public String notifyUrl;
    public String paymentType;
    public String subject;
    public String body;
    public String signType;
    public String sign;
    public String service;
}
