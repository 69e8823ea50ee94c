/*
 * Sends two network requests for the view it is given and routes each reply back to that view: an
 * auth-money lookup by id and a member registration. Each public method shows loading, builds a
 * fresh service client and enqueues the call on a callback field created once per presenter. The
 * inner handler behind that field hides loading on success and on failure. A lookup success passes
 * the AreaPriceBean to showAreaPrice. A registration success only hides loading. Any failure logs
 * the code and message and toasts the message.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.AreaPriceBean;
import com.zenlavik.bdw.presenter.AreaPricePresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import retrofit2.Call;

public class AuthMoneyPresenter {

    private final AreaPricePresenter view;
    /**
     * Each ResponseCallback wraps its inner-class handler once and is enqueued again on every
     * request of its kind, so overlapping requests of one kind report to the same handler
     * instance.
     */
    private final ResponseCallback<AreaPriceBean> authMoneyCallback = new ResponseCallback<>(new AuthMoneyCallback());
    private final ResponseCallback<String> registerCallback = new ResponseCallback<>(new MemberRegisterCallback());

    public AuthMoneyPresenter(AreaPricePresenter view) {
        this.view = view;
    }

    public void getAuthMoney2(String id) {
        view.showLoading();
        // A new MainApiClient and service are built for each call, and no client is kept between
        // requests.
        Call<ResponseBean<AreaPriceBean>> call = new MainApiClient(false).getService().getAuthMoney(id);
        call.enqueue(authMoneyCallback);
    }

    public void memberRegister(String provinceId, String cityId, String areaId, String userId) {
        view.showLoading();
        ApiService service = new MainApiClient(false).getService();
        // The parameters are positional: provinceId, cityId, areaId, userId. Swapping two of them
        // changes what the service receives.
        Call<ResponseBean<String>> call = service.memberregisterFirst(provinceId, cityId, areaId, userId);
        call.enqueue(registerCallback);
    }

    private final class AuthMoneyCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            // The raw Object body is cast to AreaPriceBean, the type declared by the call built in
            // getAuthMoney2.
            handleAuthMoney(call, mCallBack, (AreaPriceBean) body, message);
        }

        public void handleAuthMoney(Call<ResponseBean<AreaPriceBean>> call,
                                    ResponseCallback<AreaPriceBean> mCallBack,
                                    final AreaPriceBean data, String Message) {
            view.hideLoading();
            view.showAreaPrice(data);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi", "code= " + code + " message= " + message);
            // The server's message is shown to the user exactly as received, after the code and
            // message are logged.
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

    private final class MemberRegisterCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleMemberRegister(call, mCallBack, (String) body, message);
        }

        public void handleMemberRegister(Call<ResponseBean<String>> call,
                                         ResponseCallback<String> mCallBack, String data,
                                         String Message) {
            // A successful registration carries no data to the view, so the only visible effect is
            // that loading is cleared.
            view.hideLoading();
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            view.hideLoading();
            // Same failure path as the lookup callback, logged under a different tag so the two
            // requests can be told apart in the log.
            GlobalTools.getInstance().logD("bendi注册", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }

}
