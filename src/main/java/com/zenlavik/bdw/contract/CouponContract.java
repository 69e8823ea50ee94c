/*
 * MVP contract for a coupon list, whose view receives the coupon details to display; the presenter
 * type inherits that callback.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.My.CouponDetailsBean;

import java.util.List;

public class CouponContract {
    public interface CouponPresenter extends CouponView {
    }

    public interface CouponView extends LoadingView {
        void showCoupons(List<CouponDetailsBean> details);
    }
}
