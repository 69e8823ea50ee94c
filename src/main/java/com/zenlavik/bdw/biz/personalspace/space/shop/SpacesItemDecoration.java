/*
 * Adds spacing around grid cells, with no offsets at all for position 0. The constructor turns a
 * dp value into pixels using the system density and rounds half up. Example, two columns with 8dp
 * at density 2: spacing is 16 and half is 8. Position 1, the left column, gets top 16, right 8 and
 * bottom 8. Position 2, the right column, gets top 16, left 8 and bottom 8. Position 3 gets top 8.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing = 0;
    private int spanCount = 2;

    //dp
    public SpacesItemDecoration(int space) {
        this.spacing = (int) (space * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        spanCount = 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.set(0, 0, 0, 0);
        } else if (spanCount == 2) {
            // Even positions count as the right column because position 0 is outside the grid.
            boolean isRightColumn = position % 2 == 0;
            int halfSpacing = (spacing >> 1);
            outRect.top = position <= spanCount ? spacing : halfSpacing;
            outRect.left = isRightColumn ? halfSpacing : 0;
            outRect.right = isRightColumn ? 0 : halfSpacing;
            outRect.bottom = halfSpacing;
        } else if (spanCount == 3) {
            boolean isMidColumn = position % 3 == 1;
            boolean isRightColumn = position % 3 == 0;
            int doubleSpacing = spacing << 1;
            outRect.top = position <= spanCount ? doubleSpacing : spacing;
            outRect.left = isMidColumn ? doubleSpacing : spacing;
            outRect.right = isRightColumn ? doubleSpacing : spacing;
            outRect.bottom = spacing;
        }
    }
}
