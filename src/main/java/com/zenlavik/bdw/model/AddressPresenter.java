/*
 * Loads, sets as default and deletes the user's addresses through the MainApiClient service, and
 * reports each reply back to the AddressView. Each public method shows loading, builds its
 * parameters with RequestUrlMaker and enqueues one of three callbacks that are built once and
 * reused. Each handler hides loading from its onComplete override. The set-default and delete
 * requests share one field, addressPosition, which holds the row the user acted on until the async
 * reply arrives. A second such call made before the first reply overwrites it, so both replies
 * report the later row.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.contract.AddressContract.AddressView;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import java.util.List;

import retrofit2.Call;

public class AddressPresenter {

    private final AddressView view;
    /**
     * The inner handler classes are non-static, so these reused wrappers read this presenter's
     * view and addressPosition when a reply arrives.
     */
    private final ResponseCallback<List<AddressDetailBean>> addressListCallback = new ResponseCallback<>(new AddressListCallback());
    private final ResponseCallback<String> setDefaultCallback = new ResponseCallback<>(new SetDefaultAddressCallback());
    private final ResponseCallback<String> deleteCallback = new ResponseCallback<>(new DeleteAddressCallback());
    //当前操作的列表项位置
    private int addressPosition;

    public AddressPresenter(AddressView view) {
        this.view = view;
    }

    /**
     * Both values are sent as given under "token" and "is_default"; the list arrives later in
     * AddressListCallback.
     */
    public void loadAddresses(String token, String isDefault) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("token", token);
        maker.addParam("is_default", isDefault);
        new MainApiClient(false).getService().getUserAddress(maker.buildParams()).enqueue(addressListCallback);
    }

    public void setDefaultAddress(String token, String addressID, int position) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("token", token);
        maker.addParam("addr_id", addressID);
        // The position is stored before the request is enqueued so it is already set when the
        // success handler reads it.
        addressPosition = position;
        new MainApiClient(false).getService().modifyDefAddr(maker.buildParams()).enqueue(setDefaultCallback);
    }

    public void deleteAddress(String token, String addressID, int position) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("token", token);
        maker.addParam("addr_id", addressID);
        addressPosition = position;
        new MainApiClient(false).getService().delAddr(maker.buildParams()).enqueue(deleteCallback);
    }

    private final class AddressListCallback extends BaseResponseCallback<List<AddressDetailBean>> {
        @Override
        public void onComplete() {
            // Loading is hidden here rather than in onSucceed or onFailed, so no handler below
            // needs to do it.
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<List<AddressDetailBean>>> call, ResponseCallback<List<AddressDetailBean>> callback, List<AddressDetailBean> bean, String msg) {
            // A null list shows nothing; the empty state is reached only through onEmpty.
            if (bean != null) {
                view.showAddressList(bean);
            }
        }

        @Override
        public void onEmpty(Call<ResponseBean<List<AddressDetailBean>>> call, int code, String message) {
            view.showEmpty();
        }

        @Override
        public void onFailed(Call<ResponseBean<List<AddressDetailBean>>> call, ResponseCallback<List<AddressDetailBean>> callback, int code, String message) {
            // The server message goes to the view, and the code is logged for debugging.
            view.showMessage(message);
            GlobalTools.getInstance().logD("appdemo获取地址列表", "code= " + code + " message= " + message);
        }
    }

    private final class SetDefaultAddressCallback extends BaseResponseCallback<String> {
        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String bean, String msg) {
            // This reports the stored row, for example setDefaultAddress(token, "12", 3) leads to
            // onDefaultAddressSet(3).
            view.onDefaultAddressSet(addressPosition);
        }

        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String message) {
            GlobalTools.getInstance().logD("appdemo设置默认地址", "code= " + code + " message= " + message);
            // Only a toast is shown on failure; the view is not told, so its list stays as it was.
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

    private final class DeleteAddressCallback extends BaseResponseCallback<String> {
        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String bean, String msg) {
            // The server's msg is shown first, then the view is told to drop the row recorded in
            // addressPosition.
            GlobalTools.getInstance().getShortToastByString(msg);
            view.onAddressDeleted(addressPosition);
        }

        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String message) {
            GlobalTools.getInstance().logD("appdemo删除地址", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

}
