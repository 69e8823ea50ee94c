/*
 * Fetches the user's coupons of one type and shows either the list or an empty state. loadCoupons
 * shows the loading state and enqueues the request with the shared couponCallback. CouponCallback
 * turns the reply into showCoupons, showEmpty or showMessage and hides the loading state. A null
 * list shows nothing new, but onComplete still ends the loading state.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.My.CouponDetailsBean;
import com.zenlavik.bdw.presenter.CouponPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import java.util.List;

import retrofit2.Call;

public class UserCouponPresenter {
    private final CouponPresenter view;
    private final ResponseCallback<List<CouponDetailsBean>> couponCallback = new ResponseCallback<>(new CouponCallback());

    public UserCouponPresenter(CouponPresenter view) {
        this.view = view;
    }

    public void loadCoupons(String token, String type) {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("type", type);
        MainApiClient client = new MainApiClient(false);
        ApiService service = client.getService();
        // The type string is sent unchanged, so the server decides which coupons match it.
        service.getUserCoupon(requestUrlMaker.buildParams()).enqueue(couponCallback);
    }

    private final class CouponCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            // The cast to a typed list is unchecked, so a wrong element type fails only later,
            // where an element is used.
            handleCoupons(call, callback, (List<CouponDetailsBean>) data, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        public void handleCoupons(Call<ResponseBean<List<CouponDetailsBean>>> call,
                                  ResponseCallback<List<CouponDetailsBean>> callback,
                                  List<CouponDetailsBean> data, String message) {
            if (data != null) {
                // size is never negative, so this is the empty case: zero coupons show the empty
                // state, one or more go to showCoupons.
                if (data.size() <= 0) {
                    view.showEmpty();
                } else {
                    view.showCoupons(data);
                }
                view.hideLoading();
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            // On failure the server message goes to the view rather than to a toast.
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi获取用户优惠券", "code= " + error + " message= " + message);
            view.showMessage(message);
        }
    }
}
