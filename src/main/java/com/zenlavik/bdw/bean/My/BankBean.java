/*
 * Holds one bound bank card as five string fields with getters only. bank_number is returned
 * exactly as stored; this class does no masking.
 */
package com.zenlavik.bdw.bean.My;

/**
 * A bank card bound to the user.
 */
public class BankBean {

    private String bank_id;
    private String bank_name;
    private String bank_number;
    private String bank_logo;
    private String card_type;

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public String getCard_type() {
        return card_type;
    }
}
