package com.zenlavik.bdw.view.progresswebview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavik.bdw.url.UrlUtils;

/**
 * WebView that shows its loading progress in a given ProgressBar and the page title in a given
 * TextView.
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;
    private TextView titleView;

    public ProgressWebView(Context context) {
        super(context);
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebChromeClient(new WebChromeClient() {
            /**
             * The bar is shown while loading and hidden at 100.
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                showTitle(title);
                super.onReceivedTitle(view, title);
            }
        });
    }

    /** Pages of the app's "*.example" hosts are loaded from the backend (UrlUtils.toLocal). */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(UrlUtils.toLocal(url));
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Without a title view, page titles are not shown.
     */
    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Called after goBack: the page gone back to may come from the cache and report no new title,
     * so its title is shown once the navigation is done.
     */
    public void onGoBack() {
        post(new Runnable() {
            @Override
            public void run() {
                showTitle(getTitle());
            }
        });
    }

    private void showTitle(String title) {
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
    }
}
