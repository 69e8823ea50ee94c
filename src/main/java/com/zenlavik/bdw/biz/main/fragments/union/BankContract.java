/*
 * Declares the callbacks a bank card screen receives: loading state from LoadingView plus the bank
 * list to show, with a presenter contract that reuses the same methods.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.My.BankBean;

import java.util.List;

public class BankContract {

    interface BankView extends LoadingView {

        /**
         * 显示银行卡列表
         */
        void showBankList(List<BankBean> bankList);

    }

    interface BankPresenterContract extends BankView {
    }
}
