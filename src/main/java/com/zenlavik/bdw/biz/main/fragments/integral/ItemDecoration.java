/*
 * Spaces RecyclerView items by setting offsets from a fixed horizontal and vertical gap, following
 * the layout manager's orientation. Drawing is left to the default.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;

    public ItemDecoration(int hSpace, int vSpace){
        this.horizontalSpace = hSpace;
        this.verticalSpace = vSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Needs a LinearLayoutManager or a subclass, such as the GridLayoutManager used by
        // MyIntegralActivity. Any other manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // In vertical mode each item gets top, left and right gaps, and only the last item also
        // gets a bottom gap. With (10, 20) that is 20 above, 10 on each side, and 20 more below
        // the last item. Horizontal mode mirrors this, with the last item getting the right gap.
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1)
                outRect.bottom = verticalSpace;
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        }else {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1)
                outRect.right = horizontalSpace;
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.bottom = verticalSpace;
        }
    }

}
