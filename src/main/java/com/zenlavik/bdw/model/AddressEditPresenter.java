/*
 * Sends a request that creates or updates a delivery address and reports the result to the view.
 * saveAddress shows the loading state, builds the parameters and enqueues the call with the shared
 * saveCallback. That callback hands the reply to SaveCallback, whose onComplete hides the loading
 * state. On success the server message is shown as a toast and the view is told the save
 * succeeded. On failure the code and message are logged and the message is shown as a toast.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.presenter.SubmitPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import retrofit2.Call;

/**
 * 新增或编辑收货地址
 */
public class AddressEditPresenter {
    /**
     * Receives the loading state and is told when a save succeeds.
     */
    private final SubmitPresenter view;
    /**
     * One callback instance serves every save, so replies to overlapping saves all reach the same
     * view.
     */
    private final ResponseCallback<String> saveCallback = new ResponseCallback<>(new SaveCallback());

    public AddressEditPresenter(SubmitPresenter view) {
        this.view = view;
    }

    public void saveAddress(String token,int provinceId,int cityId,int areaId,String name,String mobile, String addr, int addrId) {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        requestUrlMaker.addParam("province_id", provinceId);
        requestUrlMaker.addParam("city_id", cityId);
        requestUrlMaker.addParam("area_id", areaId);
        requestUrlMaker.addParam("name", name);
        requestUrlMaker.addParam("mobile", mobile);
        requestUrlMaker.addParam("addr", addr);
        // Only a positive id adds addr_id. For example, addrId 0 sends the request without it,
        // while 12 sends addr_id=12.
        if (addrId > 0) {
            requestUrlMaker.addParam("addr_id", addrId);
        }
        MainApiClient client = new MainApiClient(false);
        ApiService service = client.getService();
        service.modifyAddr(requestUrlMaker.buildParams()).enqueue(saveCallback);
    }

    private final class SaveCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            // The untyped data is cast to String, so a reply whose data is of another type throws
            // ClassCastException here.
            handleSaveResult(call, callback, (String) data, message);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        public void handleSaveResult(Call<ResponseBean<String>> call,
                                     ResponseCallback<String> callback, String data, String message) {
            GlobalTools.getInstance().getShortToastByString(message);
            // The view hears of success only here; a failed save toasts the message and never
            // calls onSubmitSucceeded.
            view.onSubmitSucceeded();
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            GlobalTools.getInstance().logD("bendi新增或编辑地址", "code= " + error + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }
}
