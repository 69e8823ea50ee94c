/*
 * Calls the shop API for the edit page. loadInfo shows loading and enqueues the get request for
 * the given type. This class handles name and link replies as a ResponseCallback listener, and a
 * separate anonymous listener handles address replies. saveInfo enqueues the matching edit request
 * on the responseCallback inherited from ResponseHandler. The onTerminated hook closes the page
 * through finishPage. Failures show a toast and the error state.
 */
package com.zenlavik.bdw.activity.My.shop;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.DetailAddressBean;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

class EditShopModel extends ResponseHandler<EditShopPresenter> implements ResponseCallback.OnResponseListener {

    /**
     * Shared by the type 1 and type 3 loads, because both replies are SingleFieldBean; this class
     * is its listener.
     */
    private final ResponseCallback<SingleFieldBean> shopNameCallback = new ResponseCallback<>(this);

    /**
     * The address load gets its own listener because its reply is a DetailAddressBean and goes to
     * showDetail instead of showFieldValue.
     */
    private final ResponseCallback<DetailAddressBean> addressCallback = new ResponseCallback<>(
            new ResponseCallback.OnResponseListener() {
                @Override
                public void onSucceed(Call call, ResponseCallback rh, Object data, String message) {
                    handleData(call, rh, (DetailAddressBean) data, message);
                }

                @Override
                public void onComplete() {
                    // Ends the loading shown by loadInfo once the address request completes.
                    presenter.hideLoading();
                }

                @Override
                public void onEmpty(Call call, ResponseCallback rh, int emptyType, String message) {
                    presenter.showEmpty();
                }

                public void handleData(Call<ResponseBean<DetailAddressBean>> call, ResponseCallback<DetailAddressBean> rh, DetailAddressBean data, String message) {
                    if (null != data) {
                        // The type argument is 0; the activity's showDetail does not read it.
                        presenter.showDetail(0, data);
                    }
                }

                @Override
                public void onFailed(Call call, ResponseCallback rh, int code, String message) {
                    ToastUtils.showToast(message);
                    // Along with the toast, showMessage switches the activity to its error state,
                    // from which a click reloads.
                    presenter.showMessage(message);
                }
            }
    );

    private final EditShopPresenter presenter;

    EditShopModel(EditShopPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    protected void onTerminated(Object tag) {
        // Hook inherited from ResponseHandler; here it closes the edit page through the presenter.
        presenter.finishPage();
    }

    public void loadInfo(int type) {
        // Called before the type branches, so the loading indicator is shown even before a request
        // is enqueued.
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        // All three gets build their params from this maker with setIncludeShopId(true).
        maker.setIncludeShopId(true);

        if (type == 1) {
            // Example: type 2 takes the middle branch, getShopAddress1 replies through
            // addressCallback, and the result ends in showDetail.
            ApiService api = new ApiClientFactory(false).create();
            api.getShopName(maker.buildParams()).enqueue(shopNameCallback);
        } else if (type == 2) {
            ApiService api = new ApiClientFactory(false).create();
            api.getShopAddress1(maker.buildParams()).enqueue(addressCallback);
        } else if (type == 3) {
            ApiService api = new ApiClientFactory(false).create();
            api.getShopLink(maker.buildParams()).enqueue(shopNameCallback);
        }
    }

    /**
     * value is the name, link or house number; region is sent only for type 2. Saves
     * report through the inherited responseCallback, not the load listeners here.
     */
    public void saveInfo(int type, String value, String region) {
        presenter.showLoading();
       if (type == 1) {
            ApiService api = new ApiClientFactory(false).create();
            // Each edit names the shop with BaseApp.getShopId(). For type 2, the house number "12"
            // and region text become editShopAddress(shopId, "12", region).
            api.editShopName(BaseApp.getShopId(), value).enqueue(responseCallback);
        } else if (type == 2) {
            ApiService api = new ApiClientFactory(false).create();
            api.editShopAddress(BaseApp.getShopId(), value, region).enqueue(responseCallback);
        } else if (type == 3) {
            ApiService api = new ApiClientFactory(false).create();
            api.editShopLink(BaseApp.getShopId(), value).enqueue(responseCallback);
        }
    }

    @Override
    public void onSucceed(Call call, ResponseCallback rh, Object data, String message) {
        // Only shopNameCallback uses this listener, so data here is a SingleFieldBean.
        handleData(call, rh, (SingleFieldBean) data, message);
    }

    @Override
    public void onComplete() {
        // Ends the loading shown by loadInfo for name and link loads.
        presenter.hideLoading();
    }

    @Override
    public void onEmpty(Call call, ResponseCallback rh, int emptyType, String message) {
        presenter.showEmpty();
    }

    /**
     * data.getData() is the single field's value. It goes to showFieldValue for both the name and
     * link loads.
     */
    public void handleData(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> rh, SingleFieldBean data, String message) {
        if (null != data) {
            presenter.showFieldValue(0, data.getData());
        }
    }

    @Override
    public void onFailed(Call call, ResponseCallback rh, int code, String message) {
        // Handles name and link load failures the same way as address failures.
        ToastUtils.showToast(message);
        presenter.showMessage(message);
    }
}
