package com.zenlavik.bdw.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.tools.StringUtils;

public class ExtralWebActivity extends BaseActivity {

    @BindView(R.id.ext_web)
    WebView progressWebView;
    @BindView(R.id.agd_iv_back)
    ImageView back_img;
    private String url;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_extral_web;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // The back icon finishes this screen; it does not step back through the WebView's history.
        setToolbarTitleWithIcon(R.id.toolbar, "链接详情", false);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = progressWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDisplayZoomControls(false);
        // Passing true also removes cached files on disk, so each opening fetches the page again.
        progressWebView.clearCache(true);

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("extra_url");
            if (url.startsWith("http:")||url.startsWith("https:")){
                progressWebView.loadUrl(url);
            }else {
                progressWebView.loadUrl("http://"+url);
            }
            progressWebView.setWebViewClient(new WebViewClient() {
                // 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Same split as for the first page: web links load in place, and anything else
                    // goes out as an ACTION_VIEW intent.
                    if (url.startsWith("http:")||url.startsWith("https:")){
                        view.loadUrl(url);
                    }else {
                        try {
                            ExtralWebActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            // No installed app handles this scheme; the link is ignored.
                        }
                        // Returning true tells the WebView not to handle the non-web link itself,
                        // whether or not an app accepted it.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public static void start(Context context, String url) {
        if (context == null || StringUtils.isNullOrEmpty(url)) {
            return;
        }
        // The extra key must match the one onInitViews reads. overridePendingTransition(0,0) turns
        // off the opening animation, and the cast means context has to be an Activity.
        context.startActivity(new Intent(context, ExtralWebActivity.class).putExtra("extra_url", url));
        ((Activity)context).overridePendingTransition(0,0);
    }
}
