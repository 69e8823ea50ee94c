/*
 * Decorates a RecyclerView with the theme's list divider. The constructor reads the listDivider
 * drawable and its thickness, getItemOffsets reserves that many pixels after each item, and onDraw
 * paints the drawable into the reserved gap. Orientation is fixed at construction.
 * LinearLayoutManager.VERTICAL gives lines below items, and any other value draws lines to the
 * right of items.
 */
package com.zenlavik.bdw.biz.main.fragments.mine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 添加列表分割线
 */

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int dividerSize;
    private Drawable divider;
    /**
     * Single theme attribute to read; index 0 of the resulting TypedArray refers to it.
     */
    private static final int[] ATTRS = {android.R.attr.listDivider};
    private Paint paint;

    /**
     * Draws the theme's list divider after each item, as thick as the drawable.
     */
    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled right after reading, since only the drawable is kept.
        a.recycle();
        if (divider != null) {
            // If the theme has no divider, dividerSize stays 0, so no space is reserved and
            // nothing is drawn. Example: a 2 px high drawable with VERTICAL gives dividerSize 2.
            dividerSize = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets dividerSize extra pixels below it; with size
            // 2, a 100 px item takes 102 px.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 判断画布上所有 item view ，在每个view 的底部画个横向的线
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        // The line spans the list's width inside its padding, not the child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        //有多少个item
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //top坐标
            final int top = child.getBottom() + layoutParams.bottomMargin;
            //bottom坐标
            final int bottom = top + dividerSize;
            // The drawable is re-bounded for each child and drawn into the gap getItemOffsets
            // reserved; a child with bottom 300 and margin 0 gets a line from 300 to 302.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * 判断画布上所有 item view ，在每个view 的右侧画个纵向的线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Vertical lines run the list's full height inside its padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        //有多少个item
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //left坐标
            final int left = child.getRight() + layoutParams.rightMargin;
            //right坐标
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
