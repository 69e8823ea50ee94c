/*
 * Stand-in for com.rd.PageIndicatorView (unserved library): a row of dots, one per page of the
 * nearest ViewPager around it, with the selected one drawn solid.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class PageIndicatorView extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No XML attributes are read here. The radius is fixed at 3 dp and the colors at white and
        // half-white, where the library takes them from its piv_radius, piv_selectedColor and
        // piv_unselectedColor attributes.
        radius = 3 * context.getResources().getDisplayMetrics().density;
        selectedPaint.setColor(0xFFFFFFFF);
        paint.setColor(0x80FFFFFF);
    }

    public void setSelection(int position) {
        selection = position;
        requestLayout();
        invalidate();
    }

    /** Pages of the first ViewPager found in the nearest enclosing view that has one. */
    private int count() {
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            ViewPager pager = findPager((ViewGroup) parent);
            if (pager != null) return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        }
        return 0;
    }

    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) return (ViewPager) child;
            if (child instanceof ViewGroup) {
                ViewPager found = findPager((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int width = (int) (n * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float start = (getWidth() - n * radius * 4) / 2f + radius * 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(start + i * radius * 4, cy, radius, i == selection ? selectedPaint : paint);
        }
    }
}
