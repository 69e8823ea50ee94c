package com.zenlavik.bdw.bean.My;

/**
 * Withdrawable balance and the bank card it goes to. is_set_password is 1 once a pay password
 * exists.
 */
public class BalanceBean {

    private String money;
    private int is_set_password;
    private String bank_id;
    private String bank_name;
    private String bank_logo;
    private String card_type;

    public String getMoney() {
        return money;
    }

    public int getIs_set_password() {
        return is_set_password;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public String getCard_type() {
        return card_type;
    }
}
