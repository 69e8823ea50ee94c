/*
 * Draws sticky letter headers over a RecyclerView of cities backed by CityListAdapter.
 * getItemOffsets reserves header space above the first item of each section. onDrawOver walks the
 * visible children in order and paints a background band and the upper-cased section title once
 * per run of equal section ids. Both methods cast the adapter to CityListAdapter, and a negative
 * section id marks items that get no header.
 */
package com.zenlavik.bdw.biz.location;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.zenlavik.bdw.R;

/**
 * 城市列表header
 */
class LetterHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sizes are converted from sp or dp with the system display metrics and rounded to the nearest
     * pixel by adding 0.5 before truncating; for example, 25dp at density 1.5 gives 37.5 + 0.5,
     * stored as 38.
     */
    private static final int TEXT_SIZE = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
            Resources.getSystem().getDisplayMetrics()) + 0.5f);
    private static final int HEADER_HEIGHT = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
            Resources.getSystem().getDisplayMetrics()) + 0.5f);

    private Paint bgPaint;
    private TextPaint textPaint;
    private int headerHeight;


    LetterHeaderDecoration(Context context) {
        bgPaint = new Paint();
        bgPaint.setColor(ContextCompat.getColor(context, R.color.common_background));
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);

        headerHeight = HEADER_HEIGHT;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        CityListAdapter adapter = (CityListAdapter) parent.getAdapter();
        // Items with a negative section id keep whatever offsets the superclass call left.
        if(adapter.getSectionId(pos) >= 0) {

            if(adapter.isSectionStart(pos)) {
                // 每组第一项顶部留出header的位置（少1像素）
                outRect.top = headerHeight - 1;
            } else {
                outRect.top = 0;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Holds the section id of the previous visible child. Starting at -1 means the first child
        // with a non-negative id triggers a header.
        long sectionId = -1;

        CityListAdapter adapter = (CityListAdapter)parent.getAdapter();
        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            long newId = adapter.getSectionId(pos);

            if(newId >= 0) {
                // 表示需要分组，则继续
            } else {
                // 表盖不需要分组或分组不显示header，则跳过
                sectionId = newId;
                continue;
            }

            // Only the first visible child of each run of equal ids draws. The topmost visible
            // item of a section therefore carries the sticky header even when it is not the
            // section start.
            if(newId != sectionId) {
                // 书写字符规范化
                String title = adapter.getSectionTitle(pos).toUpperCase();
                if(!TextUtils.isEmpty(title)) {
                    int viewY = view.getBottom();
                    // headerStart is the band's bottom edge. Clamping it to at least headerHeight
                    // keeps the band pinned at the top while the section's first item scrolls off.
                    float headerStart = Math.max(headerHeight, view.getTop());// 用于header自动上推的特效

                    // When the next adapter item starts a new section, the band's bottom is capped
                    // at this view's bottom so the next header pushes it up; with headerHeight 50
                    // and a view bottom of 30, the band is drawn from -20 to 30.
                    if (pos + 1 < itemCount && adapter.getSectionId(pos + 1) != newId) {
                        // 向下滚动的时候header部分还挤在一起，header就会停在viewY下面
                        // 向上滚动的时候如果下一个header部分还是统一种title的时候，header不要上移（已经自动上移了都到头了）
                        headerStart = Math.min(headerStart, viewY);
                    }

                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    float fontHeight = fontMetrics.bottom - fontMetrics.top;
                    // Centres the text in the band. The baseline is the bottom edge, minus half
                    // the spare height, minus the font's extent below the baseline; with
                    // headerStart 50, headerHeight 50, fontHeight 20 and bottom 5, textY = 50 - 15
                    // - 5 = 30.
                    float textY = headerStart - (headerHeight - fontHeight) / 2 - fontMetrics.bottom;

                    c.drawRect(left, headerStart - headerHeight, right, headerStart, bgPaint);
                    // The title is indented headerHeight pixels from the left padding.
                    c.drawText(title, left + headerHeight, textY, textPaint);
                }

                sectionId = newId;
            }
        }
    }
}
