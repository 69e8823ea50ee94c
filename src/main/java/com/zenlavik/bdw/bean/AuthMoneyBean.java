package com.zenlavik.bdw.bean;

/**
 * Certification fee: the current price and the original price it is reduced from.
 */
public class AuthMoneyBean {

    private String price;
    private String original_price;

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }
}
