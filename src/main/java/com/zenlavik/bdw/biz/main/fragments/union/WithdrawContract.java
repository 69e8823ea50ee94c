/*
 * Declares what a withdrawal view receives: loading state, the balance, and the outcome of a
 * submitted withdrawal, which is either its id or an error message.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.My.BalanceBean;

public class WithdrawContract {
    interface WithdrawView extends LoadingView {

        void showBalance(BalanceBean data);

        void showSubmitSuccess(String drawical_id);

        void showSubmitError(String mssage);
    }

    interface WithdrawPresenterContract extends WithdrawView {
    }
}
