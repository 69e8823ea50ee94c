/*
 * Bridges JavaScript in a web page to native features of the app. Page scripts call the
 * @JavascriptInterface methods, which run on the WebView's bridge thread; work that touches the UI
 * is moved to the main thread through handler or runOnUiThread. Media requests go through
 * getMediaFile, which opens the host activity's file picker, uploads the picked file with
 * UploadHelper and reports the stored key back through callJs. Results reach the page only through
 * the WebViewDelegate, so without one callJs does nothing. Messaging calls share the Registry
 * login manager.
 */
package com.zenlavik.bdw.h5;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import app.session.Registry;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.ui.VideoCallActivity;
import com.hyphenate.chatuidemo.ui.VoiceCallActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.hx.activity.HXMainActivity;
import com.zenlavik.bdw.tasks.UploadHelper;
import com.zenlavik.bdw.tools.CommonUtil;
import com.zenlavik.bdw.tools.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

class BdwJsObject {
    /**
     * Receives jump requests from the page; set through setListener and may stay null, in which
     * case jumpAndroidApp ignores the call.
     */
    private JsListener listener;

    /**
     * Runs a script string in the page; callJs hands every generated callback to it.
     */
    public interface WebViewDelegate {
        void evaluate(String script);

    }

    /**
     * Bound to the main looper so bridge calls, which arrive off the UI thread, can hand UI work
     * to it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Host activity used for toasts, the picker, loading dialogs and launching screens; the picker
     * path in getMediaFile casts it to WebActivity.
     */
    BaseActivity activity;
    WebViewDelegate webViewDelegate;

    /**
     * Posts to the main thread so onJump runs there; the listener is checked when the call
     * arrives, not when the post runs.
     */
    @JavascriptInterface
    public void jumpAndroidApp(final String params) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onJump(params);
                }
            });
        }
    }

    public void setListener(JsListener listener) {
        this.listener = listener;
    }

    interface JsListener {
        void onJump(String params);
    }

    /**
     * Without a delegate, every callJs result is dropped.
     */
    public BdwJsObject(BaseActivity activity) {
        this(activity, null);
    }

    public BdwJsObject(BaseActivity activity, WebViewDelegate webViewDelegate) {
        this.activity = activity;
        this.webViewDelegate = webViewDelegate;
    }


    @JavascriptInterface
    public void changeWindowStatusBg(String color) {

    }

    /**
     * Each picker shortcut fixes the media type code and the page callback name, then takes the
     * default limit of 30 from the three-argument getMediaFile.
     */
    @JavascriptInterface
    public void jsopenTtileImg(final String tag) {
        String type = "1";
        getMediaFile(type, tag, "setTitleImg");
    }

    @JavascriptInterface
    public void jsopenImg(final String tag) {
        String type = "1";
        getMediaFile(type, tag, "setImg");
    }

    @JavascriptInterface
    public void jsopenAudio(final String tag) {
        String type = "3";
        getMediaFile(type, tag, "setYin");
    }

    @JavascriptInterface
    public void jsopenFile(final String tag) {
        String type = "2";
        getMediaFile(type, tag, "setV");
    }

    /**
     * Same as the one-argument form, but the page's size string becomes the limit.
     */
    @JavascriptInterface
    public void jsopenFile(final String tag, final String size) {
        String type = "2"; // 类型
        getMediaFile(type, tag, "setV", size);
    }

    /**
     * videoSize is ignored; size becomes the limit.
     */
    @JavascriptInterface
    public void getMediaFile(String type, String tag, String callback, String size,String videoSize) {
        getMediaFile(type,tag,callback,size);
    }

    @JavascriptInterface
    public void getMediaFile(String type, String tag, String callback) {
        String _size = "30";
        getMediaFile(type, tag, callback, _size);
    }

    /**
     * Opens the picker, uploads the chosen file, then calls the page function named by callback
     * with the tag and the uploaded key. The empty checks run on the bridge thread; parsing,
     * picking and uploading start on the main thread.
     */
    @JavascriptInterface
    public void getMediaFile(final String mediaType, final String tag, final String callback, final String limit) {
        // type 1.图片 2.视频 3.音频
        if (TextUtils.isEmpty(mediaType) || TextUtils.isEmpty(callback)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                int type;
                try {
                    // A non-numeric type such as "img" shows an error toast and stops before any
                    // picker opens.
                    type = Integer.parseInt(mediaType);
                } catch (Exception e) {
                    String msg = "媒体类型错误";
                    if (BdwJsObject.this.activity != null) {
                        Toast.makeText(BdwJsObject.this.activity, msg, Toast.LENGTH_SHORT).show();
                    }
                    CommonUtil.printLog(e);
                    return;
                }

                BaseActivity activity = BdwJsObject.this.activity;
                if (activity == null) {
                    return;
                }
                // A limit that fails to parse, including null, keeps 30: "50" gives 50, "abc"
                // gives 30.
                int _limit = 30;
                try {
                    _limit = Integer.parseInt(limit);
                } catch (Exception e) {
                    CommonUtil.printLog(e);
                }

                ((WebActivity) activity).openPicker(type, new WebActivity.FilePickListener() {
                    @Override
                    public void onFilePicked(String path) {
                        upload(null, path, tag);
                    }

                    // Builds len letters drawn from a to z, giving the upload key a random part.
                    String randomString(int len) {
                        String aString = "abcdefghijklmnopqrstuvwxyz";
                        int length = aString.length();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < len; i++) {
                            int ranInt = (int) (Math.random() * length);
                            sb.append(aString.charAt(ranInt));
                        }
                        return sb.toString();
                    }

                    // The key joins the current local time, eight random letters and the file's
                    // extension. A dot counts only after the last slash: "/a/b.jpg" keeps ".jpg",
                    // while "/dir.v/file" has its dot at 4 before the slash at 6, so no extension
                    // is added.
                    void upload(String url, String path, final String tag) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        int dot = path.lastIndexOf(".");
                        String key = sdf.format(new Date(System.currentTimeMillis()))
                                + "_" + randomString(8) + (dot <= path.lastIndexOf("/") ? "" : path.substring(dot, path.length()));
                        if (BdwJsObject.this.activity != null) {
                            BdwJsObject.this.activity.showLoading2();
                        }
                        // Loading is dismissed in the completion handler for both outcomes.
                        UploadHelper.uploadFile(path, key, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (BdwJsObject.this.activity != null) {
                                    BdwJsObject.this.activity.dismissLoading();
                                }
                                // On success the page callback gets two string arguments, tag then
                                // key, e.g. setImg('tag','key'); a null tag arrives as 'null'. On
                                // failure the page is not called.
                                if (info.isOK()) {
                                    List<String> params = new ArrayList<>();
                                    params.add(tag);
                                    params.add(key);
                                    callJs(callback, params);
                                    CommonUtil.systemOutPrintlnMessage("Upload Success");
                                    if (BdwJsObject.this.activity != null) {
                                        Toast.makeText(BdwJsObject.this.activity, "上传成功!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Log.i("qiniu", "Upload Fail");
                                    if (BdwJsObject.this.activity != null) {
                                        Toast.makeText(BdwJsObject.this.activity, "上传失败!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }
                }, _limit);
            }
        });
    }

    @JavascriptInterface
    public void jspushid(String push_id) {
    }

    /**
     * Stores the page's string as the login manager's password and starts login2 with no callback,
     * so the page hears nothing of the outcome.
     */
    @JavascriptInterface
    public void jseasemob(String userObj) {
        Registry.loginManager.setPassword(userObj);
        Registry.loginManager.login2((EMCallBack) null);
    }

    /**
     * Stores the given credentials, then opens the messaging main screen from the held activity.
     */
    @JavascriptInterface
    public void jsopenmsg(String userName, String passWord) {
        Registry.loginManager.setUsername(userName);
        Registry.loginManager.setPassword(passWord);
        HXMainActivity.launch(activity);
    }

    /**
     * Reads the unread chat message count and passes it to the named page function as one string
     * argument, e.g. cb('3').
     */
    @JavascriptInterface
    public void jsgetNum(String function) {
        int count = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        List<String> params = new ArrayList<>();
        params.add("" + count);
        callJs(function, params);
    }

    /**
     * Passes null for both username and password to the two-argument form.
     */
    @JavascriptInterface
    public void jsopenmsg() {
        jsopenmsg(null, null);
    }

    /**
     * Posted to the main thread because onBackPressed works on the activity's UI.
     */
    @JavascriptInterface
    public void jsbackmsg() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Does nothing unless needLogin() returns false; an empty id shows a toast instead of opening
     * the chat screen.
     */
    @JavascriptInterface
    public void jsopenim(String userId) {
        if (!activity.needLogin()) {
            if (TextUtils.isEmpty(userId)) {
                ToastUtils.showToast("找不到该联系人:" + userId);
            } else {
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("userId", userId);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Sends latitude then longitude from BaseApp to the named function as two strings; an empty
     * name returns early.
     */
    @JavascriptInterface
    public void jsgetgps(String function) {
        if (TextUtils.isEmpty(function)) {
            return;
        }
        List<String> params = new ArrayList<>();
        params.add(String.valueOf(BaseApp.getLatitude()));
        params.add(String.valueOf(BaseApp.getLongitude()));
        callJs(function, params);
    }

    /**
     * On the UI thread, once needLogin() returns false, opens an outgoing voice call screen only
     * when the chat client is connected, otherwise shows a not-connected toast.
     */
    @JavascriptInterface
    public void startVoiceCall(final String username) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.needLogin()) {
                    if (!EMClient.getInstance().isConnected()) {
                        Toast.makeText(activity, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
                    } else {
                        activity.startActivity(new Intent(activity, VoiceCallActivity.class).putExtra("username", username)
                                .putExtra("isComingCall", false));
                    }
                }
            }
        });
    }

    /**
     * Same checks as startVoiceCall, but opens the video call screen.
     */
    @JavascriptInterface
    public void startVideoCall(final String username) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.needLogin()) {
                    if (!EMClient.getInstance().isConnected()) {
                        Toast.makeText(activity, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
                    } else {
                        activity.startActivity(new Intent(activity, VideoCallActivity.class).putExtra("username", username)
                                .putExtra("isComingCall", false));
                    }
                }
            }
        });
    }

    /**
     * Builds a javascript: string calling fun with each param as a quoted string literal and hands
     * it to the delegate. For fun "app.cb" and params ["x", "it's"] the script is
     * javascript:app.cb('x','it\'s'); with no params it is javascript:app.cb();.
     */
    private void callJs(@NonNull String fun, @NonNull List<String> params) {
        if (this.webViewDelegate == null) {
            return;
        }
        // Only a dotted identifier path may serve as the function name, so the name cannot carry
        // extra code.
        if (!isFunctionName(fun)) {
            return;
        }
        StringBuilder sb = new StringBuilder("javascript:").append(fun).append("(");

        if (params != null && !params.isEmpty()) {
            for (String i : params) {
                // escape so a value cannot end the string literal
                String value = String.valueOf(i).replace("\\", "\\\\").replace("'", "\\'");
                sb.append("'").append(value).append("',");
            }
            // Drops the comma after the last argument.
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(");");
        this.webViewDelegate.evaluate(sb.toString());
    }

    /**
     * Accepts names such as cb, $x or app.cb_1; rejects empty names, leading digits, doubled dots
     * and anything with parentheses or spaces.
     */
    private static boolean isFunctionName(String fun) {
        return fun != null && fun.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }

}
