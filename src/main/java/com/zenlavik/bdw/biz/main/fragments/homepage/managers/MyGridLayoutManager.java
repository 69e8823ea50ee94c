/*
 * Grid layout manager that refuses vertical scrolling; its constructors only pass their arguments
 * on to GridLayoutManager.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.managers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops a RecyclerView using this manager from scrolling vertically, even
        // when the grid is laid out vertically.
        return false;
    }
}
