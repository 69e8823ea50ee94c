/*
 * A GridView that lays out at the full height of all its rows and never scrolls, because drag
 * moves are swallowed before they reach the GridView.
 */
package com.zenlavik.bdw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class CGridView extends GridView {
    public CGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CGridView(Context context) {
        super(context);
    }

    public CGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_MOVE is consumed. Down and up still reach super, so item taps keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true; // 禁止Gridview进行滑动
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按全部内容的高度测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The mode lives in the top two bits of a MeasureSpec, so the size is shifted right by two
        // to fit the remaining bits. AT_MOST with this bound lets every row be measured.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
