/*
 * A vertical index bar that draws a fixed column of labels and turns touches on it into label
 * picks. onDraw divides the height above the bottom padding into equal slots, one per label.
 * dispatchTouchEvent maps the touch y to a slot with the same division, reports each newly entered
 * slot to the LetterChangedListener, and shows that label in the optional overlay TextView until
 * the finger lifts. Touch handling sets selectedIndex and resets it to -1 on release.
 */
package com.zenlavik.bdw.biz.location;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;

public class SideLetterBar extends View {

    /**
     * The first three labels come before A to Z; SelectCityActivity's placeholder rows use the
     * same strings.
     */
    private static final String[] LETTERS =
            {"搜", "!", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private LetterChangedListener listener;
    /**
     * -1 means nothing is selected. It is reset on every release, so pressing the same label again
     * reports it again.
     */
    private int selectedIndex = -1;
    private TextView overlay;
    private Paint paint = new Paint();
    private boolean isTouching = false;
    /**
     * 11sp is converted to pixels with the system display metrics and rounded to the nearest pixel
     * by adding 0.5 before truncating. For example, at density scale 1.5 this gives 16.5, then
     * 17.0, stored as 17.
     */
    private static final int LETTER_TEXT_SIZE = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, Resources.getSystem().getDisplayMetrics()) + 0.5f);

    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isTouching) {
            canvas.drawColor(Color.TRANSPARENT);
        }
        int usableHeight = getHeight() - getPaddingBottom();
        int width = getWidth();
        // Integer division drops the remainder: a usable height of 590 gives 20-pixel slots (580
        // used), leaving 10 pixels unused at the bottom.
        int singleHeight = usableHeight / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            // The paint is fully reset after each label, so size, colour and antialiasing must be
            // set again on every iteration.
            paint.setTextSize(LETTER_TEXT_SIZE);
            paint.setColor(getResources().getColor(R.color.themeColor));
            paint.setAntiAlias(true);
            if (i == selectedIndex) {//选中的状态
            }
            // Centres each label horizontally, with its baseline at the bottom of its slot. With
            // 20-pixel slots, label 0 is drawn at y=20 and label 2 at y=60.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight * i + singleHeight;

            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final LetterChangedListener listener = this.listener;
        // Uses the same slot mapping as onDraw, in floating point. With 580 usable pixels, a touch
        // at y=45 gives 45/580*29 = 2.25, so index 2. Touches far enough above the bar, or below
        // its last slot, give indices outside 0 to 28 and are dropped by the range checks below.
        final int newSelectedIndex = (int) (y / (getHeight() - getPaddingBottom()) * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                // Only a change of slot fires the listener. The selection and overlay change only
                // when a listener is set and the index is in range.
                if (oldSelectedIndex != newSelectedIndex) {
                    if (listener != null && newSelectedIndex >= 0 && newSelectedIndex < LETTERS.length) {
                        listener.onLetterChanged(LETTERS[newSelectedIndex]);
                        selectedIndex = newSelectedIndex;
                        invalidate();
                        if (overlay != null) {
                            overlay.setVisibility(VISIBLE);
                            overlay.setText(LETTERS[newSelectedIndex]);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears the selection and hides the overlay, wherever the
                // finger is.
                isTouching = false;
                selectedIndex = -1;
                invalidate();
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging repeats the press logic, so sliding across the bar reports each label
                // as the finger enters its slot.
                if (oldSelectedIndex != newSelectedIndex) {
                    if (listener != null && newSelectedIndex >= 0 && newSelectedIndex < LETTERS.length) {
                        listener.onLetterChanged(LETTERS[newSelectedIndex]);
                        selectedIndex = newSelectedIndex;
                        invalidate();
                        if (overlay != null) {
                            overlay.setVisibility(VISIBLE);
                            overlay.setText(LETTERS[newSelectedIndex]);
                        }
                    }
                }
                break;

        }
        // Every event is consumed without calling super, so View's usual dispatch, including
        // onTouchEvent and any OnTouchListener, never runs for this view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnLetterChangedListener(LetterChangedListener listener) {
        this.listener = listener;
    }

    public interface LetterChangedListener {
        void onLetterChanged(String letter);
    }
}
