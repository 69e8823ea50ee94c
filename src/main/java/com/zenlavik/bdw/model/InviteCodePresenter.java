/*
 * Handles the reply to an invite-code request. On success it copies the returned req_code into the
 * app-wide user info held by BaseApp and shows the code on the view. On failure it hides loading,
 * logs the code and message, and toasts the message. The handler is wrapped once into
 * inviteCodeCallback.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.presenter.NoticePresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import retrofit2.Call;

public class InviteCodePresenter {

    private final ResponseCallback<SingleFieldBean> inviteCodeCallback = new ResponseCallback<>(new InviteCodeCallback());
    private final NoticePresenter view;

    public InviteCodePresenter(NoticePresenter view) {
        this.view = view;
    }

    //用户获取个人信息
    private UserInfoBean userInfo = null;

    private final class InviteCodeCallback extends BaseResponseCallback<SingleFieldBean> {
        @Override
        public void onSucceed(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> callback, SingleFieldBean singleFieldBean, String msg) {
            view.hideLoading();
            // Read, change one field, write back: only req_code changes, and every other field
            // stays as BaseApp held it.
            userInfo = BaseApp.getUserInfo();
            userInfo.setReq_code(singleFieldBean.getReq_code());
            BaseApp.setUserInfo(userInfo);
            // The view gets the code straight from the reply, not from the stored user info.
            view.showInviteCode(singleFieldBean.getReq_code());
        }

        @Override
        public void onFailed(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> callback, int code, String message) {
            view.hideLoading();
            GlobalTools.getInstance().logD("appdemo获取邀请码", "code= " + code + " message= " + message);
            GlobalTools.getInstance().getShortToastByString(message);
        }
    }
}
