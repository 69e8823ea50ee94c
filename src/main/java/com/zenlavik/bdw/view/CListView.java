/*
 * A ListView that measures itself at the full height of all its items. Unlike CGridView, it leaves
 * touch handling unchanged.
 */
package com.zenlavik.bdw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CListView extends ListView {
    public CListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CListView(Context context) {
        super(context);
    }

    public CListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按全部内容的高度测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Same AT_MOST trick as CGridView, with the size kept within a MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
