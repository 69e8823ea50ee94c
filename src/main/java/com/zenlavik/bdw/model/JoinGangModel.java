/*
 * Sends a join request for the given token and, on success, marks the cached user record with rank
 * level "-1" before telling the view the submission succeeded. joinGang2 shows loading and
 * enqueues the shared joinCallback, and JoinCallback hides loading again; failures are only
 * logged.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.presenter.MessagePresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import retrofit2.Call;

public class JoinGangModel {

    private final MessagePresenter view;

    public JoinGangModel(MessagePresenter presenter) {
        view = presenter;
    }

    //用的加入本地帮的接口
    private final ResponseCallback<String> joinCallback = new ResponseCallback(new JoinCallback());
    private UserInfoBean userInfo = null;

    public void joinGang2(String token) {
        view.showLoading();
        RequestUrlMaker map = new RequestUrlMaker();
        map.addParam("token", token);
        new MainApiClient(false).getService()
                .joinGang(map.buildParams())
                .enqueue(joinCallback);
    }


    private final class JoinCallback extends BaseResponseCallback<String> {

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String result, String msg) {
            onJoinSucceeded(call, callback, result, msg);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }


        public void onJoinSucceeded(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String result, String msg) {
            view.hideLoading();
            // Reads the app-wide user record, changes only its rank level and writes it back, so
            // later readers of BaseApp see the pending state.
            userInfo = BaseApp.getUserInfo2();
            userInfo.setRank_level("-1");// 等待审核
            BaseApp.setUserInfo(userInfo);
            view.onSubmitSucceeded();
        }


        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String msg) {
            view.hideLoading();
            GlobalTools.getInstance().logD("bendi申请加入本地帮", "code= " + code + " message= " + msg);
        }

    }

}
