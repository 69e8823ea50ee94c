/*
 * Drives three requests for a certification flow: the certification price, the per-area prices for
 * an auth id, and a third-party registration built from a Bundle. Each request shows loading on
 * the view and enqueues on a callback field that every call of that kind reuses. On failure, each
 * handler hides loading, logs the code and message and toasts the message. A price reply goes to
 * showPriceRange and an area reply goes to showAreaPrices. A registration success sets the cached
 * user info's rank level and degree-license flag to -1, saves it through BaseApp and posts an
 * "auth_susseed" event on the default EventBus.
 */
package com.zenlavik.bdw.model;

import android.os.Bundle;
import android.util.Log;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.AreaPriceBean;
import com.zenlavik.bdw.bean.AuthMoneyBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.presenter.PhotoPermissionPresenter;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;

public class LoginRegisterPresenter {

    private final PhotoPermissionPresenter mView;
    private final ResponseCallback<AuthMoneyBean> authMoneyCallback = new ResponseCallback<AuthMoneyBean>(new AuthMoneyCallback());
    private final ResponseCallback<List<AreaPriceBean.DataBean>> areaPriceCallback = new ResponseCallback<List<AreaPriceBean.DataBean>>(new AreaPriceCallback());
    private final ResponseCallback<String> registerThirdCallback = new ResponseCallback<>(new RegisterThirdCallback());
    /**
     * Set only in handleRegisterThirdSuccess, where it holds the user info read from BaseApp while
     * it is changed and written back.
     */
    private UserInfoBean userInfo = null;


    public LoginRegisterPresenter(PhotoPermissionPresenter mView) {
        this.mView = mView;
    }


    //获取认证金额
    public void requestAuthMoney() {
        mView.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        ApiService service = new MainApiClient(false).getService();
        // No parameter is added to the maker before buildParams, so this request carries only what
        // the maker includes by itself.
        Call<ResponseBean<AuthMoneyBean>> call = service.authMoney(maker.buildParams());
        call.enqueue(authMoneyCallback);
    }

    public void getAreaPrice(String auth_id) {
        mView.showLoading();
        Call<ResponseBean<List<AreaPriceBean.DataBean>>> call = new MainApiClient(false).getService().getAreaprice(auth_id);
        call.enqueue(areaPriceCallback);
    }

    public void registerThird2(Bundle bundle) {
        mView.showLoading();
        // type is read once because it is both sent and used below to decide whether agents_image
        // is added; Bundle.getInt yields 0 when the key is missing.
        int type = bundle.getInt("type");
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("token", bundle.getString("token"));
        maker.addParam("type", type);
        maker.addParam("province_id", bundle.getString("province_id"));
        maker.addParam("city_id", bundle.getString("city_id"));
        maker.addParam("area_id", bundle.getString("area_id"));
        maker.addParam("name", bundle.getString("name"));
        maker.addParam("phone", bundle.getString("phone"));
        maker.addParam("up_image", bundle.getString("up_image"));
        maker.addParam("down_image", bundle.getString("down_image"));
        maker.addParam("hand_image", bundle.getString("hand_image"));
        maker.addParam("shop_name", bundle.getString("shop_name"));
        // The value is read from the bundle key "Level_type" with a capital L but sent as
        // "level_type", so callers must store it under the capitalised key; if that key is
        // missing, 0 is sent.
        maker.addParam("level_type", bundle.getInt("Level_type"));
        Log.d("vvvdj","level_type:"+bundle.getInt("Level_type"));
        // Only type 3 registrations send agents_image; for any other type the key is left out of
        // the request entirely.
        if (type == 3) {
            maker.addParam("agents_image", bundle.getString("agents_image"));
        }
        maker.addParam("is_base", bundle.getString("is_base"));
       // license_image is added only when it is non-null and non-empty. A null value passes the
       // first test, because "".equals(null) is false, and is then stopped by the null check.
       if (!"".equals(bundle.getString("license_image"))&&bundle.getString("license_image")!=null){
           maker.addParam("license_image",bundle.getString("license_image"));
       }

        Call<ResponseBean<String>> call = new MainApiClient(false).getService().registerThird(maker.buildParams());
        call.enqueue(registerThirdCallback);
    }


    private final class AuthMoneyCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            // The raw body is cast to AuthMoneyBean to match the call type built in
            // requestAuthMoney.
            handleAuthMoney(call, mCallBack, (AuthMoneyBean) body, message);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            mView.hideLoading();
            GlobalTools.getInstance().logD("bendi", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }

        public void handleAuthMoney(Call<ResponseBean<AuthMoneyBean>> call,
                                    ResponseCallback<AuthMoneyBean> mCallBack,
                                    final AuthMoneyBean data, String Message) {
            mView.hideLoading();
            GlobalTools.getInstance().logD("money", data.getOriginal_price());
            GlobalTools.getInstance().logD("money", data.getPrice());
            // showPriceRange takes the current price first and the original price second, the
            // reverse of the order the two values were logged above.
            mView.showPriceRange(data.getPrice(), data.getOriginal_price());
        }
    }

    //获取地区认证金额
    private final class AreaPriceCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            // The cast to a List of DataBean is unchecked, so the element type is not verified at
            // this point.
            handleAreaPrices(call, mCallBack, (List<AreaPriceBean.DataBean>) body, message);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            mView.hideLoading();
            GlobalTools.getInstance().logD("bendi", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }

        public void handleAreaPrices(Call<ResponseBean<List<AreaPriceBean.DataBean>>> call,
                                     ResponseCallback<List<AreaPriceBean.DataBean>> mCallBack,
                                     List<AreaPriceBean.DataBean> data, String message) {
            mView.hideLoading();
            mView.showAreaPrices(data);
        }
    }

    private  final class RegisterThirdCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback mCallBack, Object body, String message) {
            handleRegisterThirdSuccess(call, mCallBack, (String) body, message);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callBack, int code, String message) {
            mView.hideLoading();
            GlobalTools.getInstance().logD("bendi", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }

        public void handleRegisterThirdSuccess(Call<ResponseBean<String>> call,
                                               ResponseCallback<String> mCallBack, String data, String message) {
            mView.hideLoading();
            // The user info is changed and stored through BaseApp before the event is posted, so
            // subscribers that read it from BaseApp see the -1 values.
            userInfo = BaseApp.getUserInfo2();
            userInfo.setRank_level("-1");
            userInfo.setIs_degree_license(-1);
            BaseApp.setUserInfo(userInfo);
            // Success hides both the general loader and the one closed by hideLoading3, while
            // failure hides only the general loader.
            mView.hideLoading3();
            // Subscribers must match this exact string to react to a completed registration.
            EventBus.getDefault().post("auth_susseed");
        }
    }

}
