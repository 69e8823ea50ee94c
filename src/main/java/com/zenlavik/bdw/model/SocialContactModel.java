/*
 * Loads and edits two kinds of user settings: social contact details and a payment-collection QR
 * code. Social info goes through MainApiClient and carries the user token, while the QR code goes
 * through ApiClientFactory and carries the shop id. Each load has its own private callback, which
 * passes the bean to presenter.showData, reports failures as a toast and a message, and hides
 * loading on completion. Edit calls instead use the callback inherited from ResponseHandler, and
 * onReady here asks the presenter to reload.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.My.UserGatheringInfoBean;
import com.zenlavik.bdw.bean.My.UserSocialInfoBean;
import com.zenlavik.bdw.presenter.OrderPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public class SocialContactModel extends ResponseHandler<OrderPresenter> {

    public SocialContactModel(OrderPresenter presenter) {
        super(presenter);
    }

    /**
     * Both callbacks are created once and reused for every load, so repeated loads of the same
     * kind share one instance.
     */
    private final ResponseCallback<UserSocialInfoBean> socialCallback = new ResponseCallback<>(new SocialCallback());
    private final ResponseCallback<UserGatheringInfoBean> gatheringCallback = new ResponseCallback<>(new GatheringCallback());

    public void loadSocialInfo() {
        presenter.showLoading();
        RequestUrlMaker map = new RequestUrlMaker();
        map.setIncludeToken(true);
        new MainApiClient(false).getService()
                .getUserSocialInfo(map.buildParams())
                .enqueue(socialCallback);
    }

    public void loadGatheringQRCode() {
        presenter.showLoading();
        RequestUrlMaker map = new RequestUrlMaker();
        // QR-code requests are keyed by shop id rather than the user token, the same key
        // editGatheringQRCode sends.
        map.setIncludeShopId(true);
        new ApiClientFactory(false).getService()
                .getUserGatheringQRCode(map.buildParams())
                .enqueue(gatheringCallback );
    }

    public void editSocialInfo(String wechatUrl, String wechatCode, String wechatPhone, String qqUrl, String qqCode, String qqPhone) {
        presenter.showLoading();
        // Arguments are positional, so their order must match the service method: token, then the
        // three WeChat fields, then the three QQ fields.
        new MainApiClient(false).getService()
                .editUserSocialInfo(BaseApp.getToken(), wechatUrl, wechatCode, wechatPhone, qqUrl, qqCode, qqPhone)
                .enqueue(callback);
    }

    public void editGatheringQRCode(String code, String type, String bankName) {
        presenter.showLoading();
        new ApiClientFactory(false).getService()
                .editUserGatheringQRCode(BaseApp.getShopId(), code, type, bankName)
                .enqueue(callback);
    }

    @Override
    protected void onReady(Object result) {
        // The result passed in is not used; the presenter reloads rather than rendering it.
        presenter.reload();//刷新界面
    }

    private final class SocialCallback extends BaseResponseCallback<UserSocialInfoBean> {
        @Override
        public void onSucceed(Call<ResponseBean<UserSocialInfoBean>> call, ResponseCallback<UserSocialInfoBean> callback, UserSocialInfoBean result, String msg) {
            onSocialLoaded(call, callback, result, msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<UserSocialInfoBean>> call, ResponseCallback<UserSocialInfoBean> callback, int code, String msg) {
            // Failures are shown both as a toast and through presenter.showMessage.
            ToastUtils.showToast(msg);
            presenter.showMessage(msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void onSocialLoaded(Call<ResponseBean<UserSocialInfoBean>> call, ResponseCallback<UserSocialInfoBean> callback, UserSocialInfoBean result, String msg) {
            // Both load callbacks call the same showData, so the presenter must tell a
            // UserSocialInfoBean from a UserGatheringInfoBean by its type.
            presenter.showData(result);
        }
    }

    ;

    private final class GatheringCallback extends BaseResponseCallback<UserGatheringInfoBean> {

        @Override
        public void onSucceed(Call<ResponseBean<UserGatheringInfoBean>> call, ResponseCallback<UserGatheringInfoBean> callback, UserGatheringInfoBean result, String msg) {
            onGatheringLoaded(call, callback, result, msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<UserGatheringInfoBean>> call, ResponseCallback<UserGatheringInfoBean> callback, int code, String msg) {
            ToastUtils.showToast(msg);
			presenter.showMessage(msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void onGatheringLoaded(Call<ResponseBean<UserGatheringInfoBean>> call, ResponseCallback<UserGatheringInfoBean> callback, UserGatheringInfoBean result, String msg) {
            presenter.showData(result);
        }
    }

}
