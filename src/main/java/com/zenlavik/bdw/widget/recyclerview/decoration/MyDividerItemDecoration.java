package com.zenlavik.bdw.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line under each item whose style getDivider returns; items without a style get none.
 * The line takes its own space below the item.
 */
public abstract class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyDividerItemDecoration(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The style of the line under the item at itemPosition, or null for no line.
     */
    @Nullable
    public abstract DecorationStyle getDivider(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        DecorationStyle style = getDivider(parent.getChildAdapterPosition(view));
        outRect.set(0, 0, 0, style != null && style.show ? dp(style.widthDp) : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            DecorationStyle style = getDivider(parent.getChildAdapterPosition(child));
            if (style == null || !style.show) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            paint.setColor(style.color);
            canvas.drawRect(child.getLeft() + dp(style.startPaddingDp), top,
                    child.getRight() - dp(style.endPaddingDp), top + dp(style.widthDp), paint);
        }
    }

    private int dp(int value) {
        return (int) (value * density);
    }
}
