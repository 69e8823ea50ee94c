/*
 * Draws a solid line of fixed colour and pixel height under each item except the last. newInstance
 * resolves the colour and dimension resources. getItemOffsets reserves that height below each
 * item, and onDraw fills the strip with the paint across the parent's padded width.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given colour and height under every item except the last.
 */
public class NoLastItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    private NoLastItemDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels, and a nonzero size never becomes
     * 0.
     */
    public static RecyclerView.ItemDecoration newInstance(Context context, int colorRes, int heightDimenRes) {
        return new NoLastItemDecoration(ContextCompat.getColor(context, colorRes),
                context.getResources().getDimensionPixelSize(heightDimenRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            // The strip's left and right edges follow the parent's padding, not the child's own
            // bounds.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
