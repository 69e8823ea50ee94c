/*
 * Makes a RecyclerView grid as large as its content instead of relying on its parent's limits. For
 * every adapter position it measures the view for position 0, margins included, and adds one cell
 * per row (vertical) or per column (horizontal), taking the cross size from that same item. An
 * EXACTLY spec replaces the summed size on that axis; AT_MOST and UNSPECIFIED keep it without
 * clamping. Every cell is therefore assumed to be the size of the first item.
 */
package com.zenlavik.bdw.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按条目尺寸测量RecyclerView大小的GridLayoutManager
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Shared output buffer for measureItem. If a measurement throws, it keeps the previous values,
     * or zeros before any success.
     */
    private int[] measuredSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        final int count = getItemCount();
        final int span = getSpanCount();

        // A vertical grid with span 3 and 7 items 100 px tall adds height at i = 0, 3 and 6, for
        // 300 px. An empty adapter measures 0 × 0 unless a spec is EXACTLY.
        for (int i = 0; i < count; i++) {

            measureItem(recycler,
                    i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSize);

            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0) {
                    width = width + measuredSize[0];
                }
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + measuredSize[1];
                }
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }

        // The EXACTLY case falls through into empty cases, so it only overrides the size on that
        // axis.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    /**
     * With UNSPECIFIED specs the item reports its preferred size unless its layout params fix one,
     * which getChildMeasureSpec then enforces as exact.
     */
    private void measureItem(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredDimension) {

        if (i < getItemCount()) {
            try {
                // 始终测量第一个条目
                View view = recycler.getViewForPosition(0);

                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(),
                            p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(),
                            p.height);
                    view.measure(childWidthSpec, childHeightSpec);

                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                    // Returns the measured view to the recycler so the real layout pass can reuse
                    // it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


}
