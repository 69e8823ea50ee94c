/*
 * Each of the five stars is drawn by rebuilding one shared Path and filling it, orange when its
 * index is below star and grey otherwise. The content width is split into five equal cells, with
 * each star centred in its cell. On release, the touch x position is mapped to a cell, setStar
 * clamps and stores that value, and the listener then receives the stored rating.
 */
package com.zenlavik.bdw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a whole-star rating. With a listener set, a tap on a star sets the
 * rating to that star and reports it; without one the bar only shows.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFA726;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Count of filled stars, always kept in 0..5 by setStar.
     */
    private int star;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Values outside 0..5 are clamped.
     */
    public void setStar(int star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Without a size from the layout, a star is 20dp with a quarter star between stars.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // For example, at density 2 the size is 40, so the width is 40*5 + 10*4 = 240 plus padding
        // and the height is 40 plus padding; resolveSize lets an exact or at-most size from the
        // parent take precedence.
        int width = size * STAR_COUNT + size / 4 * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starCellWidth();
        // A star is 80% of its cell wide but never taller than the content height, so a wide, flat
        // bar still fits.
        float size = Math.min(cell * 0.8f, getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // With a content width of 240, each cell is 48 wide and star 2 is centred 120 past the
            // left padding.
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(cx, cy, size / 2f);
            paint.setColor(i < star ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(starPath, paint);
        }
    }

    private float starCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    /**
     * Five outer points on radius r and five inner points on 0.4 r, starting at the top.
     */
    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // The ten points are 36 degrees apart, and the minus 90 degrees puts the first outer
            // point straight up, because screen y grows downward.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With cells 48 wide, a tap 100 past the padding gives 2.08, which truncates to 2 and
            // adds one to make 3 stars. A tap slightly left of the padding truncates toward zero
            // and still counts as 1; taps beyond the end are clamped to 5.
            int touched = (int) ((event.getX() - getPaddingLeft()) / starCellWidth()) + 1;
            setStar(touched);
            listener.onRatingChanged(star);
        }
        // Consuming every event from ACTION_DOWN onward is what makes the ACTION_UP reach this
        // view.
        return true;
    }

    public interface OnRatingChangeListener {
        /**
         * The rating passed is always a whole number from 0 to 5.
         */
        void onRatingChanged(float rating);
    }
}
