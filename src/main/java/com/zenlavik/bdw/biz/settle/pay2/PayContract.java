/*
 * Declares the payment screen's callbacks; the presenter extends the view interface so the model
 * can call it with the same results.
 */
package com.zenlavik.bdw.biz.settle.pay2;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.pay.WechatDto;

interface PayContract {

    interface View2 extends LoadingView {
        void showWechatPayInfo(WechatDto data);
        void showAlipayOrder(String data);
    }

    interface Presenter extends View2 {
    }

}
