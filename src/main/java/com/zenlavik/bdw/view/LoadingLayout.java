package com.zenlavik.bdw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a list while it loads, is empty or failed: a spinner while loading, a message
 * otherwise. In the no-network state a tap asks the retry listener to load again.
 */
public class LoadingLayout extends LinearLayout {

    public enum State {
        STATE_LOADING, STATE_EMPTY, STATE_NO_NET
    }

    private ProgressBar progressBar;
    private TextView messageView;
    private State state;
    private OnRetryListener retryListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the spinner and the message and shows the loading state. Call once before setState.
     */
    public void setUp() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(getContext());
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(getContext());
        messageView.setTextColor(0xFF666666);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == State.STATE_NO_NET && retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        setState(State.STATE_LOADING);
    }

    public void setState(State state) {
        this.state = state;
        progressBar.setVisibility(state == State.STATE_LOADING ? VISIBLE : GONE);
        switch (state) {
            case STATE_LOADING:
                messageView.setText("加载中...");
                break;
            case STATE_EMPTY:
                messageView.setText("暂无数据");
                break;
            default:
                messageView.setText("网络异常，点击重试");
                break;
        }
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
