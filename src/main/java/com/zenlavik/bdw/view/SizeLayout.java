package com.zenlavik.bdw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of a live room that tells when the soft keyboard opens or closes, from its own
 * height shrinking or growing back.
 */
public class SizeLayout extends RelativeLayout {

    private OnKeyBoardStatusListener listener;

    public SizeLayout(Context context) {
        super(context);
    }

    public SizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyBoardStatusClickListener(OnKeyBoardStatusListener listener) {
        this.listener = listener;
    }

    /**
     * The first layout (oldh 0) and width-only changes are not keyboard changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null || oldh == 0 || h == oldh) {
            return;
        }
        if (h < oldh) {
            listener.onKeyBoardShown();
        } else {
            listener.onKeyBoardHidden();
        }
    }

    public interface OnKeyBoardStatusListener {
        void onKeyBoardShown();

        void onKeyBoardHidden();
    }
}
