/*
 * Vertical wheel picker that draws a list of strings with the selected item centred and the others
 * shrunk and faded with distance. In loop mode the list itself is rotated, moving items between
 * its ends so the selection stays near the middle; otherwise selectedIndex moves. A drag
 * accumulates scrollOffset, and crossing half an item's spacing shifts the selection by one item.
 * On release a Timer ticks every 10 ms through a Handler to pull the offset back to 0, then
 * notifies the listener.
 */
package com.zenlavik.bdw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlavik.bdw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {


    //上次触摸的纵坐标
    private float lastTouchY;
    //中间选中文字颜色
    private  Paint selectedPaint;
    //旁边文字的颜色
    private  Paint otherPaint;

    /**
     * Index in items of the centred text. Every draw and notification reads items through it.
     */
    private int selectedIndex;

    /**
     * The list passed to setData is stored, not copied, and loop mode removes and inserts elements
     * in it, so it must be mutable.
     */
    private List<String> items;
    private boolean loop = true;

    private float maxTextSize = 80;
    private float minTextSize = 40;

    private float maxAlpha = 255;
    private float minAlpha = 120;

    private OnDateSelectListener onSelectListener;


    private Timer timer;
    private ScrollTask scrollTask;

    private Context context;

    private int viewWidth, viewHeight;


    /**
     * Vertical drag distance, in pixels, since the selection last shifted; 0 means the selected
     * text sits exactly at the centre.
     */
    private float scrollOffset = 0.0f;

    private boolean measured = false;

    private boolean canScroll = true;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public void setOnSelectListener(OnDateSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void notifySelected() {
        if (onSelectListener != null)
            onSelectListener.onSelect(items.get(selectedIndex));
    }

    /**
     * The initial selection is a quarter of the way into the list: 12 items select index 3.
     */
    public void setData(List<String> items) {
        this.items = items;
        selectedIndex = items.size() / 4;
        invalidate();
    }

    /**
     * In loop mode the list is rotated until the chosen item sits at size / 2. With 10 items and a
     * choice of 8, distance is -3, so the first item moves to the end three times and the same
     * string ends up at index 5. Without loop only the index changes.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        if (loop) {
            int distance = items.size() / 2 - selectedIndex;
            if (distance < 0)
                for (int i = 0; i < -distance; i++) {
                    moveFirstToEnd();
                    selectedIndex--;
                }
            else if (distance > 0)
                for (int i = 0; i < distance; i++) {
                    moveLastToStart();
                    selectedIndex++;
                }
        }
        invalidate();
    }

    /**
     * Selects the first equal entry; if no entry matches, nothing changes.
     */
    public void setSelected(String select) {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).equals(select)) {
                setSelected(i);
                break;
            }
    }

    /**
     * Both rotation helpers do nothing when loop is off, which lets the touch handler call them in
     * either mode.
     */
    private void moveFirstToEnd() {
        if (loop) {
            String first = items.get(0);
            items.remove(0);
            items.add(first);
        }
    }

    private void moveLastToStart() {
        if (loop) {
            String last = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, last);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // init size
        maxTextSize = (viewHeight / 7.0f);
        minTextSize = maxTextSize / 2.2f;

        measured = true;
        invalidate();
    }

    private void initPaints() {
        timer = new Timer();
        items = new ArrayList<>();
         selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.textColor_333333));
        otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(ContextCompat.getColor(context, R.color.textColor_333333));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are known only after the first measure, so nothing is drawn before it.
        if (measured) {
            drawSelected(canvas);
        }
    }

    private void drawSelected(Canvas canvas) {
        // selectedItem scale
        float scale = computeScale(viewHeight / 4.0f, scrollOffset);
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        selectedPaint.setTextSize(size);
        selectedPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float x = (float) (viewWidth / 2.0);
        // Adding scrollOffset makes the selected text follow the finger.
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centres the glyphs vertically on y
        // rather than placing the baseline there.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, selectedPaint);

        int index = 1;
        // items which before selectedItem
        while ((selectedIndex - index) >= 0) {
            drawItem(canvas, index, -1);
            index++;
        }
        // items which after selectedItem
        index = 1;
        while ((selectedIndex + index) < items.size()) {
            drawItem(canvas, index, 1);
            index++;
        }
    }

    private void drawItem(Canvas canvas, int offset, int indexFlag) {
        // The distance from the centre is the spacing times offset, shifted by the drag. Dragging
        // down brings items above (indexFlag -1) closer to the centre and pushes items below
        // further away.
        float distance = 2.8f * minTextSize * offset + indexFlag * scrollOffset;
        float scale = computeScale(viewHeight / 4.0f, distance);
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        otherPaint.setTextSize(size);
        otherPaint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));

        float y = (float) (viewHeight / 2.0 + indexFlag * distance);
        Paint.FontMetricsInt fmi2 = otherPaint.getFontMetricsInt();
        float baseline2 = (float) (y - (fmi2.bottom / 2.0 + fmi2.top / 2.0));
        canvas.drawText(items.get(selectedIndex + indexFlag * offset), (float) (viewWidth / 2.0), baseline2,
                otherPaint);
    }

    /**
     * 刻度公式
     *
     * @param divisor 除数
     * @param dividend 被除数
     * @return 缩放比例
     */
    private float computeScale(float divisor, float dividend) {
        // Computes 1 - (dividend / divisor)², clamped at 0, so the scale is a downward parabola in
        // the distance.
        float result = (float) (1 - Math.pow(dividend / divisor, 2));
        return result < 0 ? 0 : result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the movement since the previous event; lastTouchY is updated on every path
                // of this case.
                scrollOffset += (event.getY() - lastTouchY);
                // The threshold is half the item spacing. Shifting the selection by one item and
                // then subtracting a full spacing leaves every text where it was on screen. With
                // minTextSize 45 the spacing is 126 and the threshold 63, so an offset of 70
                // shifts one item and becomes -56.
                if (scrollOffset > minTextSize * 2.8f / 2) {
                    // Without loop, dragging down at the first item only moves the offset; the
                    // selection does not change.
                    if (!loop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    // In loop mode the index stays and the rotation brings the previous item onto
                    // it. Without loop the rotation does nothing and the index moves instead.
                    if (!loop)
                        selectedIndex--;
                    moveLastToStart();
                    scrollOffset -= minTextSize * 2.8f;
                } else if (scrollOffset < -2.8f * minTextSize / 2) {
                    // At the last index an upward drag moves the offset without changing the
                    // selection, in either mode.
                    if (selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!loop)
                        selectedIndex++;
                    moveFirstToEnd();
                    scrollOffset += minTextSize * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                settleScroll();
                break;
        }
        // Returning true keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    private void handleTouchDown(MotionEvent event) {
        // A new touch stops any settling animation, so the drag continues from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    /**
     * Created with the no-argument constructor while the view is built, so it runs on that
     * thread's looper. The Timer thread only sends messages, and scrollOffset is changed here.
     */
    private Handler scrollHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The offset moves 10 px toward 0 on each tick: 35 becomes 25, then 15, then 5, and
            // below 10 it snaps to 0. The listener is notified only while a task is live, so a
            // stray tick after cancelling does not notify again.
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else
                scrollOffset -= 10 * (scrollOffset / Math.abs(scrollOffset));
            invalidate();
        }

    };

    private void settleScroll() {
        // A release with essentially no offset sets it to 0 without animation and without
        // notifying the listener.
        if (Math.abs(scrollOffset) < 0.0001)
            scrollOffset = 0;
        else {
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new ScrollTask(scrollHandler);
            timer.schedule(scrollTask, 0, 10);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels and drops the timer, and a cancelled java.util.Timer cannot
        // schedule again, so a new one is made on reattach.
        if (timer == null)
            timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops queued ticks so nothing calls invalidate after detach.
        scrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When scrolling is disabled, touches never reach onTouchEvent, and returning false lets
        // the parent handle them.
        if (canScroll)
            return super.dispatchTouchEvent(event);
        else
            return false;

    }

    public interface OnDateSelectListener {
        public void onSelect(String selectText);
    }

    /**
     * Only changes the flag; an order already rotated stays as it is. setSelected reads the flag,
     * so set it first.
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }
}
