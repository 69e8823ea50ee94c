/*
 * Overrides the onScrollChanged hook that HorizontalScrollView calls on every scroll and forwards
 * the new and old offsets, with itself as the source, to a single listener kept in a field.
 */
package com.zenlavik.bdw.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports its scrolling to a ScrollListener, also below API 23 where
 * setOnScrollChangeListener is missing.
 */
public class CompatHorizontalScrollView extends HorizontalScrollView {

    private ScrollListener listener;

    public CompatHorizontalScrollView(Context context) {
        super(context);
    }

    public CompatHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCompatOnScrollChangeListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the scroll first, and only then is the listener told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only one listener is held; setting another replaces it, and null stops the reports.
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
