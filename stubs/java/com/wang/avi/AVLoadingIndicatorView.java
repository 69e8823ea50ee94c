/*
 * Stand-in for com.wang.avi.AVLoadingIndicatorView (unserved library): three dots that pulse in
 * turn while the view is shown; smoothToShow/smoothToHide fade it in and out.
 */
package com.wang.avi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final long STEP_MS = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot colour and style are fixed in this stub, and the indicatorName and
        // indicatorColor XML attributes, which the real AVLoadingIndicatorView reads, are ignored.
        paint.setColor(0xFF999999);
    }

    public void smoothToShow() {
        animate().cancel();
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(200).setListener(null).start();
    }

    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        }).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int active = (int) (SystemClock.uptimeMillis() / STEP_MS % 3);
        float r = Math.min(getWidth() / 9f, getHeight() / 3f);
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(getWidth() / 2f + (i - 1) * r * 3, getHeight() / 2f, i == active ? r : r * 0.6f, paint);
        }
        if (getVisibility() == VISIBLE) postInvalidateDelayed(STEP_MS);
    }
}
