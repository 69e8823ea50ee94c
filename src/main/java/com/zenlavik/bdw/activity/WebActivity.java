/*
 * Shows a web page from the URL in the codedContent extra. With type 0 it is a plain agreement
 * view; any other type adds a button that submits a join request through the presenter.
 * onInitViews picks the title and button visibility by type, loads the URL and configures the
 * WebView. It also shows JavaScript alerts as a native dialog and keeps link navigation inside the
 * WebView. createPresenter obtains the presenter from buildPresenter, and the presenter reports
 * back through the view methods. onSubmitSucceeded closes the screen, and the back key steps
 * through the WebView's history before closing.
 */
package com.zenlavik.bdw.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.contract.PlaceholderContract;
import com.zenlavik.bdw.presenter.MessagePresenter;

/**
 * 显示网页
 */

public class WebActivity extends BasePresenterActivity implements PlaceholderContract.PlaceholderView {
    @Override
    protected Detachable createPresenter() {
        return buildPresenter();
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_sure_bendi)
    TextView tvSureBendi;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private int type;
    @Override
    protected int getLayoutId2() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "服务协议", false);

        String codedContent = getIntent().getStringExtra("codedContent");
        type = getIntent().getIntExtra("type", 0);
        // Only 0 hides the join button; any other type, for example 1 or 2, shows it.
        if (type == 0) {
            tvSureBendi.setVisibility(View.GONE);
            toolbarTitle.setText("服务协议");
        } else {
            tvSureBendi.setVisibility(View.VISIBLE);
            toolbarTitle.setText("申请加入本地帮");
        }

        webView.loadUrl(codedContent);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先加载缓存
        webView.getSettings().setJavaScriptEnabled(true);//设置js可用
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog cannot be cancelled, so it stays until OK is pressed. Only then does
                // result.confirm release the page's alert call.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create().show();
                // Returning true tells the WebView that the alert is handled here, so it shows no
                // dialog of its own.
                return true;
            };
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the URL in this view and returning true keeps tapped links inside this
                // WebView rather than handing them to another app.
                view. loadUrl(url);
                return true;
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the WebView has history, back goes one page back and the key is consumed. Otherwise
        // the activity finishes.
        if(keyCode==KeyEvent.KEYCODE_BACK ){
            if(webView.canGoBack()){
                webView.goBack();
                return true;
            }else{
               finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_sure_bendi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure_bendi:
                ((MessagePresenter)presenter).joinGang(BaseApp.getToken());
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onSubmitSucceeded() {
        finish();
        globalTools.getShortToastByString("申请已提交");
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * createPresenter calls this method. A subclass can override it to return a different
     * MessagePresenter.
     */
    protected MessagePresenter buildPresenter() {
        return new MessagePresenter(this);
    }
}
