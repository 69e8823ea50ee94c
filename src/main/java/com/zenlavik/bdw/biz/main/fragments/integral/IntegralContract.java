/*
 * Declares both sides of the points page. The presenter loads goods pages and sends sign and
 * sign-state requests, the view shows the sign data and goods list that come back, and IntegralMvp
 * joins the two.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.My.UserSignBean;
import com.zenlavik.bdw.bean.goods.IntegralGoosdBean;

public class IntegralContract {
    interface IntegralMvp extends Presenter, IntegralView {
    }

    interface Presenter {
        void loadPage(int page);

        void requestSign(String userId);

        void requestSignState(String userId);
    }

    interface IntegralView extends LoadingView {

        void showSign(UserSignBean userSignBean);

        void showList(IntegralGoosdBean integralGoosdBean);

        void showSignResult(UserSignBean userSignBean);
    }
}
