/*
 * Declares the pay-code screen's view callbacks; Presenter extends the same view interface, so the
 * model can call the presenter as if it were the view.
 */
package com.zenlavik.bdw.biz.settle.pay;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.order.PersonalPayCodeBean;

interface PersonalPayContract {

    interface Presenter extends View2 {

    }

    interface View2 extends LoadingView {

        void showPayCode(PersonalPayCodeBean payCode);
    }

}
