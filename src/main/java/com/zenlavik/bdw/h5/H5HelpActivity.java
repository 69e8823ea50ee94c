/*
 * Shows a web page inside the app under a title bar with back and close buttons. start()
 * normalises the URL and passes it, with an optional title, as intent extras; onInitViews reads
 * them, wires the progress bar and title, enables JavaScript and zoom, and loads the page. Back,
 * from the button or the key, steps through the web history first and finishes the activity only
 * when no history remains.
 */
package com.zenlavik.bdw.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.view.progresswebview.ProgressWebView;

public class H5HelpActivity extends BaseActivity implements View.OnClickListener {
    private final H5HelpActivity self = this;

    private ProgressWebView webView;
    private ImageButton closeButton;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_h5help;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("extra_url");
        String title = getIntent().getStringExtra("extra_native_title");

        closeButton = (ImageButton) findViewById(R.id.h5help_ibtn_close);
        ImageButton backButton = (ImageButton) findViewById(R.id.h5help_ibtn_back);
        closeButton.setOnClickListener(self);
        backButton.setOnClickListener(self);

        webView = (ProgressWebView) findViewById(R.id.h5help_web);
        ProgressBar bar = (ProgressBar) findViewById(R.id.h5help_progress_bar);
        webView.setProgressBar(bar);
        TextView tvTitle = (TextView) findViewById(R.id.h5help_tv_title);
        // With no native title the title TextView is handed to the web view; otherwise the
        // supplied title is shown directly.
        if (TextUtils.isEmpty(title)) {
            webView.setTitleView(tvTitle);
        } else {
            tvTitle.setText(title);
        }

        webView.requestFocusFromTouch();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //支持js
        settings.setSupportZoom(true); // 支持缩放
        settings.setNeedInitialFocus(true);

        settings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDisplayZoomControls(false);

        // The client keeps link navigation inside this web view.
        webView.setWebViewClient(new H5WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.h5help_ibtn_close:
                finish();
                break;
            // Going back in the page history also shows the close button, so the user can leave in
            // one tap without unwinding the whole history.
            case R.id.h5help_ibtn_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                    webView.onGoBack();
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the web view has history; otherwise the base class handles
        // it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            webView.onGoBack();
            closeButton.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the page with no native title.
     */
    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        if (context == null || StringUtils.isNullOrEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        context.startActivity(new Intent(context, H5HelpActivity.class)
                .putExtra("extra_native_title", title)
                .putExtra("extra_url", url));
    }

    private class H5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning the default result lets the web view load the link itself rather than
            // handing it to another app.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on again after each page load, matching the setting made in
            // onInitViews.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }
}
