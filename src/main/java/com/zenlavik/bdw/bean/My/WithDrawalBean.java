/*
 * Holds one withdrawal record, set all at once by the constructor. The class has getters but no
 * setters, so a record cannot change after it is made.
 */
package com.zenlavik.bdw.bean.My;

/**
 * One withdrawal record. status: 0 not yet reviewed, 1 approved, 2 rejected.
 */
public class WithDrawalBean {

    private int status;
    /**
     * The amount is a float, so a value such as 0.1 is not stored exactly; format it with fixed
     * decimals for display.
     */
    private float withDrawalMoney;
    private String bank;
    private String bankAccount;
    private String accountName;
    private String date;

    public WithDrawalBean(int status, float withDrawalMoney, String bank, String bankAccount,
                          String accountName, String date) {
        this.status = status;
        this.withDrawalMoney = withDrawalMoney;
        this.bank = bank;
        this.bankAccount = bankAccount;
        this.accountName = accountName;
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public float getWithDrawalMoney() {
        return withDrawalMoney;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getDate() {
        return date;
    }
}
