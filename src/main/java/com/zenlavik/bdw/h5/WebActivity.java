/*
 * Shows a web page with a titled toolbar and connects page script to the app through a BdwJsObject
 * registered as "javaMethodHolder". The start URL is the intent extra with the jump flag, token
 * and city id added. The WebClient keeps same-host links in the view and sends share links, tel:
 * links and foreign links elsewhere. onInitViews sets currentUrl and trustedHost, which the client
 * reads later, so it must run first. openPicker stores a FilePickListener before opening a photo,
 * video or recording chooser, and onActivityResult or onPhotoSelected then sends the chosen path
 * to that listener.
 */
package com.zenlavik.bdw.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.OnClick;

import app.session.Registry;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.LoginActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.biz.record.RecordActivity;
import com.zenlavik.bdw.biz.record.video.VideoRecorderActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.share.ShareDialog;
import com.zenlavik.bdw.tools.FileUtils;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.PhoneUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.url.UrlUtils;
import com.zenlavik.bdw.view.progresswebview.ProgressWebView;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * The activity is both the jump listener and the script runner for its own BdwJsObject.
 */
public class WebActivity extends BaseActivity implements BdwJsObject.JsListener, BdwJsObject.WebViewDelegate {
    private ProgressWebView webView;

    private BdwJsObject jsObject;
    /**
     * Created on the first share link and then reused.
     */
    private ShareDialog toyunHandler;
    /**
     * The last URL this activity loaded, including any source parameter; ShareDialog receives it
     * as the page being shared.
     */
    private String currentUrl;
    /**
     * Host of the first built URL; only links to this host, ignoring case, load inside the view.
     */
    private String trustedHost;
    /**
     * Set by openPicker and read when a media result arrives; it stays null until a picker has
     * been opened.
     */
    private FilePickListener listener;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_web;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Sets the toolbar title; the layout must contain R.id.toolbar.
        setToolbarTitleWithIcon(R.id.toolbar, "示例应用", false);

        String url = getIntent().getStringExtra("extra_url");
        // ".html" URLs get query parameters, such as "page.html" becoming
        // "page.html?&is_jump_app=1&token=T&city_id=C". Other URLs get path segments, such as
        // "/shop" becoming "/shop/is_jump_app/1/token/T/city_id/C".
        if (url.contains(".html")) {
            String city_id = "&city_id=" + BaseApp.getCityId();
            String token = "&token=" + BaseApp.getToken();
            url = url + (url.contains("?") ? "&" : "?&") + "is_jump_app=1" + token + city_id;
        } else {
            url = url + "/is_jump_app/1/token/" + BaseApp.getToken() + "/city_id/" + BaseApp.getCityId();
        }
        // Logs the raw extra rather than the built URL.
        LogUtils.debug("H5", "网页版url = " + getIntent().getStringExtra("extra_url"));
        webView = (ProgressWebView) findViewById(R.id.h5help_web);
        webView.setProgressBar((ProgressBar) findViewById(R.id.h5help_progress_bar));
        webView.setTitleView((TextView) findViewById(R.id.h5help_tv_title));
        webView.requestFocusFromTouch();

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true); //localStorage存储
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setNeedInitialFocus(true);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true); //JS打开窗口

        ws.setLoadsImagesAutomatically(true);
        ws.setDisplayZoomControls(false);

        jsObject = new BdwJsObject(this, this);
        jsObject.setListener(this);

        // Page script calls the bridge under this name, so renaming it breaks every page that uses
        // it.
        webView.addJavascriptInterface(jsObject, "javaMethodHolder"); //添加JS接口
        webView.setWebViewClient(new WebClient());

        webView.clearCache(true);
        // The host is read before the source parameter is appended, and the parameter does not
        // change it.
        trustedHost = Uri.parse(UrlUtils.toLocal(url)).getHost();
        webView.loadUrl(currentUrl = appendSourceParam(url));
    }

    private class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The text after the scheme goes to ShareDialog together with the URL of the current
            // page.
            if (url.startsWith("toyun://")) {
                if (toyunHandler == null) {
                    toyunHandler = new ShareDialog(activity);
                }
                toyunHandler.fetchShareInfoFromQuery(currentUrl, url.replace("toyun://", ""));
            } else if (url.startsWith("tel:")) {
                PhoneUtils.openDial(activity, url);
            } else {
                String host = Uri.parse(UrlUtils.toLocal(url)).getHost();
                // A same-host link is loaded by hand so that it gets the source parameter and
                // becomes the new currentUrl. Any other host, or a missing trustedHost, is sent to
                // the system.
                if (trustedHost != null && trustedHost.equalsIgnoreCase(host)) {
                    view.loadUrl(currentUrl = appendSourceParam(url));
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // When no app handles the URL, the tap is only logged.
                        LogUtils.debug("H5", "no handler for url = " + url);
                    }
                }
            }
            // Returning true for every URL stops the WebView from navigating by itself.
            return true;
        }

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public void onPageFinished(WebView view, String url) {
            // Turns JavaScript on again after each page finishes, in case the setting was changed
            // after onInitViews.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Adds "source=app" once when the URL contains any registered name, using "&" when a "?" is
     * already present. For example, with "shop" registered, "a/shop" becomes "a/shop?source=app".
     * Otherwise the URL comes back unchanged.
     */
    static String appendSourceParam(final String url) {
        StringBuilder urlBuilder = new StringBuilder(url);
        if (!Registry.names.isEmpty()) {
            for (String appName : Registry.names) {
                if (url.contains(appName)) {
                    if (urlBuilder.indexOf("?") == -1) {
                        urlBuilder.append("?source=app");
                    } else {
                        urlBuilder.append("&source=app");
                    }
                    break;
                }
            }
            return urlBuilder.toString();
        }
        return urlBuilder.toString();
    }

    /**
     * 监听 JS JSJavaInterface 抛出事件
     */
    @Override
    public void onJump(String jumpTo) {
        // Switching on a null String would throw, so null becomes "" and then matches no case.
        jumpTo = jumpTo != null ? jumpTo : "";
        String target = null;
        switch (jumpTo) {
            case "index": //首页
                target = EventAction.JUMP_TO_HOME;
                break;
            case "merchant": //闪惠
                target = EventAction.JUMP_TO_SHOP;
                break;
            case "find": //发现
                target = EventAction.JUMP_TO_DISCOVER;
                break;
            case "mine": //我的
                target = EventAction.JUMP_TO_ACCOUNT;
                break;
            // "login" and "back" act immediately and leave target null.
            case "login":
                LoginActivity.start(this);
                break;

            case "back":
                onBackPressed();
                break;
        }


        // For the four tab values, this screen finishes first. A task posted to the view then
        // opens MainActivity and posts the tab event on EventBus.
        if (!TextUtils.isEmpty(target)) {
            onBackPressed();
            final String pendingEvent = target;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    MainActivity.start(activity);
                    EventBus.getDefault().post(pendingEvent);
                }
            });

        }
    }

    /**
     * 调用JS中相应方法
     */
    @Override
    public void evaluate(String jsStr) {
        // Runs script only when jsStr is a javascript: URL; the string goes to loadUrl unchanged.
        webView.loadUrl(jsStr);
    }


    public static void start(Context context, String url) {
        // Does nothing for a null context or an empty URL; the context must be an Activity because
        // it is cast.
        if (context != null && !StringUtils.isNullOrEmpty(url)) {
            context.startActivity(new Intent(context, WebActivity.class)
                    .putExtra("extra_url", url));
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with no animation instead of going back through WebView history.
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.h5help_ibtn_close)
    public void onCloseClick() {
        onBackPressed();
    }


    /**
     * 按类型打开图片、视频或录音选择
     */
    public void openPicker(int mediaType, FilePickListener listener, int max) {
        // The listener is stored before any chooser opens, so a result that arrives later finds
        // it. A mediaType other than 1, 2 or 3 stores the listener and opens nothing.
        this.listener = listener;

        if (mediaType == 1) {
            showPhotoPicker();
        } else if (mediaType == 2) {
            showVideoChoice();
        } else if (mediaType == 3) {
            showRecordChoice();
        }
    }

    public interface FilePickListener {
        void onFilePicked(String filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        if (resultCode == RESULT_OK && data != null) {
            // 115 and 116 read a path from the recorder results, and 117 and 118 turn a content
            // Uri into a file path. Any other code passes a null path to the listener.
            if (115 == requestCode) {
                filePath = RecordActivity.getRecordPath(data);
            } else if (requestCode == 116) {
                filePath = VideoRecorderActivity.getVideoPath(data);
            } else if (requestCode == 117) {
                filePath = FileUtils.getMediaFilePath(this, data.getData(),
                        new String[]{MediaStore.Audio.Media.DATA});
                // A file that has disappeared shows a toast and returns before the listener is
                // called.
                if (!new File(filePath).exists()) {
                    ToastUtils.showToast("录音文件丢失");
                    return;
                }
            } else if (requestCode == 118) {
                filePath = FileUtils.getMediaFilePath(this, data.getData(),
                        new String[]{MediaStore.Video.Media.DATA});
                if (!new File(filePath).exists()) {
                    ToastUtils.showToast("视频文件丢失");
                    return;
                }
            }

            // Runs only for RESULT_OK with data present; a cancelled pick calls nothing.
            if (listener != null) {
                listener.onFilePicked(filePath);
            }
        }
    }

    @Override
    protected void onPhotoSelected(String path) {
        // Photos come back through the base activity's hook and go to the same listener as
        // recordings and videos.
        if (listener != null) {
            listener.onFilePicked(path);
        }
    }
}
