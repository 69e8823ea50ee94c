package com.zenlavik.bdw.tools;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 10dp gap above every item except the first (the header), showing the list background.
 */
public class NoFirstItemDecoration extends RecyclerView.ItemDecoration {

    private final int gap;

    public NoFirstItemDecoration(Context context) {
        gap = SizeUtils.dp2px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, parent.getChildAdapterPosition(view) > 0 ? gap : 0, 0, 0);
    }
}
