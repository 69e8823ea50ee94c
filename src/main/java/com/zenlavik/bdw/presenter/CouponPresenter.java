/*
 * Forwards a coupon request, with its token and type, to the model's loadCoupons, and passes the
 * returned coupon list to the view through showCoupons.
 */
package com.zenlavik.bdw.presenter;

import android.content.Context;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.CouponDetailsBean;
import com.zenlavik.bdw.contract.CouponContract;

import java.util.List;

public class CouponPresenter extends BasePresenter<com.zenlavik.bdw.model.UserCouponPresenter, CouponContract.CouponView> implements CouponContract.CouponPresenter {

    Context context;

    public CouponPresenter(CouponContract.CouponView view) {
        super(view);
        // The cast requires the view to be a Context, such as an Activity. Any other view makes
        // the constructor throw ClassCastException.
        context = (Context) view;
    }

    @Override
    protected com.zenlavik.bdw.model.UserCouponPresenter createModel() {
        return new com.zenlavik.bdw.model.UserCouponPresenter(this);
    }

    @Override
    public void showCoupons(List<CouponDetailsBean> coupons) {
        view.showCoupons(coupons);
    }

    public void requestCoupons(String token, String type) {
        model.loadCoupons(token, type);
    }
}
