package com.zenlavik.bdw.bean.My;

/**
 * Bank of a card number as the card lookup reports it.
 */
public class BankDataBean {

    private String bank_name;
    private String bank_logo;
    private String card_type;
    private String area;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getArea() {
        return area;
    }
}
