/*
 * Fetches the current user's push tags from the server and registers them with JPush.
 * requestJPushTags sends a request only when a token exists and reuses the one callback built in
 * the constructor. On success, the returned labels are passed to JPushInterface.setTags; failures
 * are only logged.
 */
package com.zenlavik.bdw.tasks;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.jpush.JPushTagBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.LogUtils;

import retrofit2.Call;

/**
 * 极光推送相关工具
 */
public class JPushTagManager {

    private final ResponseCallback<JPushTagBean> tagCallback;

    public JPushTagManager() {
        this.tagCallback = new ResponseCallback<>(new JPushTagCallback());
    }

    /**
     * Created when the class loads; getInstance returns this same object every time.
     */
    private static JPushTagManager instance = new JPushTagManager();

    public static JPushTagManager getInstance() {
        return instance;
    }

    public void requestJPushTags() {
        String token = BaseApp.getToken();
        if (!TextUtils.isEmpty(token)) {
            MainApiClient client = new MainApiClient(false);
            ApiService service = client.getService();
            Call<ResponseBean<JPushTagBean>> task = service.getJPushTags(token);
            task.enqueue(tagCallback);
        }
    }

    private final class JPushTagCallback extends BaseResponseCallback<JPushTagBean> {

        @Override
        public void onSucceed(Call<ResponseBean<JPushTagBean>> call,
                              ResponseCallback<JPushTagBean> responseCallback,
                              JPushTagBean t, String message) {
            handleTagsResult(call, responseCallback, t, message);
        }

        public void handleTagsResult(Call<ResponseBean<JPushTagBean>> call,
                                     ResponseCallback<JPushTagBean> responseCallback,
                                     JPushTagBean t, String message) {
            // A null result or null labels skips the call and leaves the device's tags as they
            // were. 100 is the sequence number that JPush reports back for this operation.
            if (t != null && t.labels != null)
                JPushInterface.setTags(BaseApp.instance, 100, t.labels);
        }

        @Override
        public void onFailed(Call<ResponseBean<JPushTagBean>> call,
                             ResponseCallback<JPushTagBean> responseCallback,
                             int status, String message) {
            LogUtils.debug("XZQ", "getJPushTags error = " + message);
        }
    }

}
