/*
 * Uploads a local file to Qiniu storage in two asynchronous steps. It first asks the app server
 * for an upload token, then passes the file, key and token to one shared UploadManager whose zone
 * is chosen automatically. Qiniu calls the caller's completion handler after the upload. If the
 * token request fails, a toast is shown, DISMISS_LOADING_DIALOG is posted and the handler is not
 * called. The three-argument overload adds the current user id as a custom variable through
 * getUploadParams.
 */
package com.zenlavik.bdw.tasks;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class UploadHelper {

    /**
     * Refreshed with the current user id on every getUploadParams call.
     */
    private static Map<String, String> headers = new HashMap<>();

    /**
     * One UploadManager shared by every upload; AutoZone picks the storage region instead of a
     * fixed one.
     */
    private static UploadManager uploadManager = new UploadManager(new Configuration.Builder()
            .zone(AutoZone.autoZone)
            .build());

    /**
     * The id passes through convert2Int and back to a string, so an id of "42" is stored as "42".
     * The caller gets the shared static map, which the next call overwrites.
     */
    public static Map<String, String> getUploadParams() {
        String userId = BaseApp.getUserId();
        headers.put("x:user_id", String.valueOf(StringUtils.convert2Int(userId)));
        return headers;
    }

    public static void uploadFile(final String filePath,
                                  final String key,
                                  final UpCompletionHandler completionHandler,
                                  final UploadOptions options) {
        // The token request carries the login token in its parameters.
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeToken(true);
        Map<String, String> params = maker.buildParams();
        MainApiClient client = new MainApiClient(false);
        ApiService apiService = client.getService();
        Call<ResponseBean<SingleFieldBean>> task = apiService.uploadToken(params);
        ResponseCallback<SingleFieldBean> singleFieldCallback = new ResponseCallback<>(new BaseResponseCallback<SingleFieldBean>() {

            @Override
            public void onSucceed(Call<ResponseBean<SingleFieldBean>> call,
                                  ResponseCallback<SingleFieldBean> responseCallback,
                                  SingleFieldBean data, String message) {
                handleTokenResult(call, responseCallback, data, message);

            }

            public void handleTokenResult(Call<ResponseBean<SingleFieldBean>> call,
                                          ResponseCallback<SingleFieldBean> responseCallback,
                                          SingleFieldBean data, String message) {
                // With a null body, neither the upload nor the failure path runs, so the
                // completion handler is not called and no loading dialog is dismissed.
                if (data != null) {
                    String token = data.getData();
                    uploadManager.put(filePath, key, token, completionHandler, options);
                    LogUtils.debug("FileUploadManager", "获取七牛token成功");
                }
            }

            @Override
            public void onFailed(Call<ResponseBean<SingleFieldBean>> call,
                                 ResponseCallback<SingleFieldBean> responseCallback,
                                 int status, String message) {
                // Status 15 shows the server's own message; every other status shows a generic
                // retry toast.
                if (15 == status)
                    ToastUtils.showToast(message);
                else
                    ToastUtils.showToast("上传失败，请重试");
                LogUtils.debug("FileUploadManager", "获取七牛token失败:" + message);
                EventBus.getDefault().post(EventAction.DISMISS_LOADING_DIALOG);
            }
        });
        task.enqueue(singleFieldCallback);
    }

    /**
     * Builds options that carry the current user id custom variable.
     */
    public static void uploadFile(String filePath, String key, UpCompletionHandler completionHandler) {
        // getUploadParams runs at call time, so the id sent is the one logged in when the upload
        // starts; the other UploadOptions arguments are null or false.
        uploadFile(filePath, key, completionHandler, new UploadOptions(getUploadParams(), null, false, null, null));
    }

}
