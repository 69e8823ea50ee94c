/*
 * Backs the user menu with three requests: the user's profile, the unread notice count and logout.
 * Profile data is stored in GlobalTools and then shown in the view. The notice count does not go
 * to the view; it is posted on the default EventBus, so any subscriber for MessageEvent receives
 * it. Logout tells the view to log out locally once the server accepts it. Only logout shows and
 * hides the loading state; the other two requests load silently. Each request has one callback
 * object held in a field and reused on every call.
 */
package com.zenlavik.bdw.model;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.presenter.MenuPresenter;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlobalTools;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class UserInfoPresenter {
    private final MenuPresenter view;

    private final ResponseCallback<UserInfoBean> userInfoCallback = new ResponseCallback<>(new UserInfoCallback());
    private final ResponseCallback<String> logoutCallback = new ResponseCallback<>(new LogoutCallback());
    private final ResponseCallback<SingleFieldBean> noticeCallback = new ResponseCallback<>(new NoticeCallback());

    public UserInfoPresenter(MenuPresenter view) {
        this.view = view;
    }

    public void loadNoticeNumber() {
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.setIncludeToken(true);
        MainApiClient client = new MainApiClient(false);
        ApiService service = client.getService();
        service.getNoticeNumber(requestUrlMaker.buildParams()).enqueue(noticeCallback);
    }

    public void loadUserInfo(String token) {
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("token", token);
        MainApiClient client = new MainApiClient(false);
        ApiService service = client.getService();
        service.getUserInfo(requestUrlMaker.buildParams()).enqueue(userInfoCallback);
    }

    /**
     * The token argument is not added to the request; setIncludeToken(true) is used instead, as in
     * loadNoticeNumber.
     */
    public void logout(String token) {
        view.showLoading();
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.setIncludeToken(true);
        // Labels the shared logout callback for this request.
        logoutCallback.setTag("登出");
        MainApiClient client = new MainApiClient(false);
        ApiService service = client.getService();
        service.toLogout(requestUrlMaker.buildParams()).enqueue(logoutCallback);
    }

    /**
     * Has no onComplete override, since loadUserInfo never shows a loading state.
     */
    private final class UserInfoCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleUserInfo(call, callback, (UserInfoBean) data, message);
        }

        public void handleUserInfo(Call<ResponseBean<UserInfoBean>> call, ResponseCallback<UserInfoBean> callback, UserInfoBean data, String message) {
            // A null profile leaves both the stored info and the view unchanged.
            if (data != null) {
                GlobalTools.getInstance().logD("----", data.getNickname());
                GlobalTools.getInstance().logD("----", "" + data.getMobile());
                GlobalTools.getInstance().logD("----", "" + data.getMoney());
                GlobalTools.getInstance().logD("----", "" + data.getMarriage());
                // Saved to the GlobalTools singleton before showUserInfo, so code that reads it
                // from inside that view call sees the new profile.
                GlobalTools.getInstance().setUserInfo(data);
                view.showUserInfo(data);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            GlobalTools.getInstance().logD("bendi", "code= " + error + " message= " + message);
            // A failure shows a fixed refresh-failed text instead of the server message, which is
            // only logged.
            view.showMessage("刷新失败");
        }
    }

    /**
     * Static, unlike the other callbacks, because it uses no presenter state and only posts
     * events.
     */
    public static final class NoticeCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            postNoticeEvent(call, callback, (SingleFieldBean) data, message);
        }

        /**
         * Left empty because loadNoticeNumber shows no loading state, so there is nothing to hide.
         */
        @Override
        public void onComplete() {

        }

        public void postNoticeEvent(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> callback, SingleFieldBean data, String message) {
            // Subscribers receive the count wrapped in a MessageEvent. A null body posts no event.
            if (data != null) {
                EventBus.getDefault().post(new MessageEvent(data.getData()));
            }
        }

        /**
         * Failures are ignored: no event is posted, no message is shown, and subscribers keep the
         * last count they received.
         */
        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {

        }
    }

    private final class LogoutCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleLogout(call, callback, (String) data, message);
        }

        @Override
        public void onComplete() {
            // The indicator is hidden here whether logout succeeds or fails. A failure is only
            // logged, and onLoggedOut (local logout) runs only on success.
            view.hideLoading();
        }

        public void handleLogout(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String data, String message) {
            view.onLoggedOut();
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int error, String message) {
            // A failed logout only logs, so the user stays logged in locally.
            GlobalTools.getInstance().logD("bendi", "code= " + error + " message= " + message);
        }
    }
}
