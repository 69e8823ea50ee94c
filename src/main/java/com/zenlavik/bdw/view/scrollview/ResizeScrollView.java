package com.zenlavik.bdw.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports changes of its own size, such as the shrinking when the soft keyboard
 * opens and the growing when it closes.
 */
public class ResizeScrollView extends ScrollView {

    private OnResizeListener listener;

    public ResizeScrollView(Context context) {
        super(context);
    }

    public ResizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onResize(w, h, oldw, oldh);
        }
    }

    public interface OnResizeListener {
        /**
         * h greater than oldh means the view grew, for example because the keyboard closed.
         */
        void onResize(int w, int h, int oldw, int oldh);
    }
}
