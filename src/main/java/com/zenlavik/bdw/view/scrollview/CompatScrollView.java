/*
 * Shares the ScrollListener type with CompatHorizontalScrollView, so one listener can follow both
 * kinds of view; here t and oldt carry the vertical offsets.
 */
package com.zenlavik.bdw.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to a ScrollListener, also below API 23 where
 * setOnScrollChangeListener is missing.
 */
public class CompatScrollView extends ScrollView {

    private ScrollListener listener;

    public CompatScrollView(Context context) {
        super(context);
    }

    public CompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCompatOnScrollChangeListener(ScrollListener listener) {
        // A new listener replaces the old one, and null turns the reports off.
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener, the scroll is still handled by the base class.
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
