/*
 * Extends the library's state layout so that every size change, after the superclass has handled
 * it, is passed to one optional ResizeListener. BaseDetailActivity uses these callbacks to swap
 * its comment bars on height changes.
 */
package com.zenlavik.bdw.biz.details;

import am.widget.stateframelayout.StateRelativeLayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局尺寸发生变化时通过 ResizeListener 回调的状态布局
 */
public class MyStateRelativeLayout extends StateRelativeLayout {

    private ResizeListener resizeListener;

    public MyStateRelativeLayout(Context context) {
        super(context);
    }

    public MyStateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public MyStateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MyStateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without a listener, only the superclass handles the change. Setting null clears the
        // listener, and a new listener replaces the old one.
        if (resizeListener != null)
            resizeListener.onResize(w, h, oldw, oldh);
    }

    public void setOnResizeListener(final ResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    public interface ResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }
}
