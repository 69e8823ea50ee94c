/*
 * Draws the selection strip behind or over a row of tab views: a sliding indicator under the
 * current tab, an optional top and bottom border line, and short vertical dividers between tabs.
 * The constructor reads styled attributes into fixed appearance fields and a default colour
 * provider. The owner reports pager movement through onPageScrolled, which stores the position and
 * offset and requests a redraw. Drawing then takes the selected child's bounds and, while
 * scrolling, moves each edge toward the next child, blends the two colours and scales the
 * thickness using a TabInterpolator. Colours come from a custom TabColorizer when one is set,
 * otherwise from arrays cycled by tab position.
 */
package com.zenlavik.bdw.view.smarttablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;

class TabIndicator extends LinearLayout {

    /**
     * Reused on every draw, so drawIndicator allocates nothing per frame; it only ever holds the
     * last indicator bounds.
     */
    private final RectF indicatorRect = new RectF();

    /**
     * Colour source used whenever no custom colorizer is set; its arrays come from
     * stl_indicatorColors and stl_dividerColors, or from single-colour defaults.
     */
    private final ColorArrayProvider defaultColorizer;

    private final int topBorderHeight;
    private final int topBorderColor;

    private final int borderHeight;
    private final int borderColor;
    private final Paint borderPaint;

    private final boolean expandTabs;
    private final boolean useContentBounds;
    private final boolean dividersFirst;

    private final int indicatorHeight;
    /**
     * From stl_indicatorWidth: -1, the default and the value of MATCH_PARENT, spans the whole tab;
     * 0 hides the indicator; a positive pixel value centres a bar of that width within the tab
     * bounds.
     */
    private final int indicatorWidth;
    private final Paint indicatorPaint;
    private final float indicatorCornerRadius;
    /**
     * 1 centres the bar near the top, 2 centres it vertically, and any other value, including the
     * default 0, places it at the bottom.
     */
    private final int indicatorGravity;

    /**
     * Share of the strip height that each divider covers; it is clamped to 0..1 when drawn.
     */
    private final float separatorRatio;
    private final Paint separatorPaint;

    private final int separatorWidth;

    /**
     * When true the strip is painted in dispatchDraw after the tab views, so it covers them;
     * otherwise onDraw paints it beneath them.
     */
    private final boolean drawAfterChildren;
    private final boolean adjustForText;

    /**
     * Written only by onPageScrolled. positionOffset is the fraction of the way from tab
     * selectedPosition toward the next tab, and 0 means the pager rests on selectedPosition.
     */
    private int selectedPosition;
    private float positionOffset;
    private int settledPosition;

    /**
     * When null, getColorizer falls back to defaultColorizer.
     */
    private SmartTabLayout.TabColorizer colorizer;

    private TabInterpolator interpolator;

    /**
     * Attributes are read from R.styleable.stl_SmartTabLayout.
     */
    TabIndicator(Context context, AttributeSet attrs) {
        super(context);

        // A ViewGroup skips onDraw by default, so without this the strip would be painted only
        // when drawAfterChildren routes drawing through dispatchDraw.
        setWillNotDraw(false);

        float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // The border and divider defaults reuse the theme foreground colour with a low alpha, so
        // they follow a light or dark theme.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        int themeForegroundColor = outValue.data;

        // Default sizes are in dp and converted with the display density. At density 2 the
        // indicator defaults to 16 px, the underline to 4 px and the divider to 2 px; the overline
        // defaults to 0, which turns it off.
        int defaultIndicatorHeight = (int) (8 * density);
        float defaultIndicatorCornerRadius = 0 * density;
        int defaultTopBorderColor = colorWithAlpha(themeForegroundColor, (byte) 0x26);
        int defaultTopBorderHeight = (int) (0 * density);

        int defaultBorderColor = colorWithAlpha(themeForegroundColor, (byte) 0x26);
        int defaultBorderHeight = (int) (2 * density);

        int defaultTabStripSeparatorColor = colorWithAlpha(themeForegroundColor, (byte) 0x20);
        int defaultTabStripSeparatorWidth = (int) (1 * density);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout);
        boolean expandTabs = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_expandTabs, false);
        boolean useContentBounds = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_useContentBounds, false);
        boolean dividersFirst = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_dividersFirst, false);
        int interpolatorType = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorInterpolation, 0);
        int indicatorGravity = a.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorGravity, 0);
        int defaultIndicatorColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor, 0xFF33B5E5);
        int indicatorColorResId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_indicatorColors, -1);
        int indicatorHeight = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_indicatorThickness, defaultIndicatorHeight);
        int indicatorWidth = a.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_indicatorWidth, -1);
        float indicatorCornerRadius = a.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorCornerRadius, defaultIndicatorCornerRadius);
        int topBorderColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_overlineColor, defaultTopBorderColor);
        int topBorderHeight = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_overlineThickness, defaultTopBorderHeight);
        int borderColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor, defaultBorderColor);
        int borderHeight = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_underlineThickness, defaultBorderHeight);
        int separatorColor = a.getColor(R.styleable.stl_SmartTabLayout_stl_dividerColor, defaultTabStripSeparatorColor);
        int dividerColorResId = a.getResourceId(R.styleable.stl_SmartTabLayout_stl_dividerColors, -1);
        int dividerWidth = a.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_dividerThickness, defaultTabStripSeparatorWidth);

        boolean drawAfterChildren = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_drawAfterChildren, false);
        boolean adjustForText = a.getBoolean(R.styleable.stl_SmartTabLayout_stl_adjustForText, false);
        // The TypedArray must not be read after recycle, so every attribute is copied into locals
        // first.
        a.recycle();

        // -1 means no colour array resource was given; the one-element array then gives every tab
        // the same colour.
        int[] defaultIndicatorColors = indicatorColorResId == -1? new int[]{defaultIndicatorColor} : getResources()
                .getIntArray(indicatorColorResId);
        int[] defaultDividerColors = dividerColorResId == -1? new int[]{separatorColor} : getResources()
                .getIntArray(dividerColorResId);

        this.defaultColorizer = new ColorArrayProvider();
        this.defaultColorizer.setIndicatorColors(defaultIndicatorColors);
        this.defaultColorizer.setDividerColors(defaultDividerColors);

        this.topBorderHeight = topBorderHeight;
        // The top border takes its colour from stl_overlineColor and its height from
        // stl_overlineThickness.
        this.topBorderColor = topBorderColor;

        this.borderHeight = borderHeight;
        this.borderColor = borderColor;
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.expandTabs = expandTabs;
        this.useContentBounds = useContentBounds;
        this.dividersFirst = dividersFirst;

        this.indicatorHeight = indicatorHeight;
        this.indicatorWidth = indicatorWidth;
        this.indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorCornerRadius = indicatorCornerRadius;
        this.indicatorGravity = indicatorGravity;
        // Fixed at one half, so dividers span the middle half of the strip height.
        this.separatorRatio = 0.5f;
        this.separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        separatorPaint.setStrokeWidth(dividerWidth);
        this.separatorWidth = dividerWidth;

        this.drawAfterChildren = drawAfterChildren;
        this.adjustForText = adjustForText;

        // The value of stl_indicatorInterpolation selects the curves that shape the edges and
        // thickness while scrolling.
        this.interpolator = TabInterpolator.fromIndex(interpolatorType);
    }

    /**
     * Keeps the red, green and blue of color and replaces only its alpha; the byte widens to an
     * int, so 0x26 gives an alpha of 38 out of 255.
     */
    private static int colorWithAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Linear mix in which ratio weights color1: a ratio of 0.25 takes 25% of each channel from
     * color1 and 75% from color2. Alpha is not carried over, because Color.rgb returns an opaque
     * colour.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    void setInterpolator(TabInterpolator interpolator) {
        this.interpolator = interpolator;
        invalidate();
    }

    void setColorizer(SmartTabLayout.TabColorizer colorizer) {
        this.colorizer = colorizer;
        invalidate();
    }

    /**
     * Clearing the custom colorizer makes getColorizer return defaultColorizer, so the new array
     * takes effect; setDividerColors does the same for dividers.
     */
    void setIndicatorColors(int... colors) {
        colorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        colorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    /**
     * The stored position and offset are read on the next draw. settledPosition is updated only
     * when the offset is exactly 0, that is, when the pager rests on a page.
     */
    void onPageScrolled(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        if (positionOffset == 0f && settledPosition != selectedPosition) {
            settledPosition = selectedPosition;
        }
        invalidate();
    }

    boolean isExpandTabs() {
        return expandTabs;
    }

    SmartTabLayout.TabColorizer getColorizer() {
        if (colorizer != null) {
            return colorizer;
        }

        return defaultColorizer;
    }

    /**
     * onDraw runs before the children are drawn and dispatchDraw runs after super draws them, so
     * exactly one of the two paints the strip, chosen by drawAfterChildren.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (!drawAfterChildren) {
            drawTabsAndIndicator(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawAfterChildren) {
            drawTabsAndIndicator(canvas);
        }
    }

    /**
     * Paints the borders, then the indicator for the selected tab, then the dividers. The borders
     * come first or after the indicator depending on dividersFirst, and the dividers are always
     * painted last, on top.
     */
    private void drawTabsAndIndicator(Canvas canvas) {
        final int height = getHeight();
        final int width = getWidth();
        final int childCount = getChildCount();
        final SmartTabLayout.TabColorizer tabColorizer = getColorizer();
        final boolean rtl = ViewUtils.isLayoutRtl(this);

        // With dividersFirst the borders are painted before the indicator, so an overlapping
        // indicator covers them; otherwise they are painted over it further down.
        if (dividersFirst) {
            drawTopBorder(canvas, 0, width);
            drawBottomBorder(canvas, 0, width, height);
        }

        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = ViewUtils.getStart(selectedTitle, useContentBounds);
            int right = ViewUtils.getEnd(selectedTitle, useContentBounds);
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            if (rtl) {
                int temp = left;
                left = right;
                right = temp;
            }

            // Text fitting applies only in LTR. It narrows the bounds to the measured text width,
            // centred in the tab: bounds 100..300 with text 80 px wide become 160..240.
            if (adjustForText && !rtl) {
                left = adjustLeftForText(selectedTitle, left, right);
                right = adjustRightForText(selectedTitle, left, right);
            }

            float thickness = indicatorHeight;

            // Interpolation runs only while moving toward a following tab. On the last tab there
            // is no next child, so the indicator stays on the current one.
            if (positionOffset > 0 && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                // nextColor is weighted by positionOffset, so at an offset of 0.25 the colour is a
                // quarter of the way toward the next tab's colour.
                if (color != nextColor) {
                    color = blendColors(nextColor, color, positionOffset);
                }

                // leftProgress drives the left edge and rightProgress the right edge; in RTL
                // they trade roles. Separate curves let the indicator stretch and then shrink.
                float leftProgress = interpolator.getLeftProgress(positionOffset);
                float rightProgress = interpolator.getRightProgress(positionOffset);
                float thicknessFactor = interpolator.getThicknessFactor(positionOffset);

                View nextTitle = getChildAt(selectedPosition + 1);
                int nextLeft = ViewUtils.getStart(nextTitle, useContentBounds);
                int nextRight = ViewUtils.getEnd(nextTitle, useContentBounds);
                if (adjustForText && !rtl) {
                    nextLeft = adjustLeftForText(nextTitle, nextLeft, nextRight);
                    nextRight = adjustRightForText(nextTitle, nextLeft, nextRight);
                }

                // Each edge moves linearly from the current tab's edge to the next tab's edge by
                // its own progress. In LTR, left 0, nextLeft 200 and leftProgress 0.5 give left
                // 100.
                if (rtl) {
                    left = (int) (rightProgress * nextRight + (1.0f - rightProgress) * left);
                    right = (int) (leftProgress * nextLeft + (1.0f - leftProgress) * right);
                } else {
                    left = (int) (leftProgress * nextLeft + (1.0f - leftProgress) * left);
                    right = (int) (rightProgress * nextRight + (1.0f - rightProgress) * right);
                }

                // drawIndicator centres the bar on a fixed line, so scaling the thickness grows or
                // shrinks it evenly above and below that line.
                thickness *= thicknessFactor;
            }

            drawIndicator(canvas, left, right, height, thickness, color);
        }

        if (!dividersFirst) {
            drawTopBorder(canvas, 0, width);
            drawBottomBorder(canvas, 0, getWidth(), height);
        }

        drawDividers(canvas, height, childCount);
    }

    /**
     * Centres the measured text between left and right and returns the new left, with margin =
     * (right - left - textWidth) / 2. A child that is not a TextView gets left back unchanged.
     * Adding 0.5 before the cast rounds the width to the nearest pixel.
     */
    private int adjustLeftForText(View child, int left, int right) {
        if (child instanceof TextView) {
            TextView textChild = (TextView) child;
            String text = textChild.getText().toString();
            Paint textPaint = textChild.getPaint();

            int textWidth = (int) (textPaint.measureText(text) + 0.5f);
            int margin = (right - left - textWidth) / 2;
            left += margin;
        }
        return left;
    }

    /**
     * Expects the left already returned by adjustLeftForText, so together the two yield a span
     * exactly as wide as the text, starting at the centred left.
     */
    private int adjustRightForText(View child, int left, int right) {
        if (child instanceof TextView) {
            TextView textChild = (TextView) child;
            String text = textChild.getText().toString();
            Paint textPaint = textChild.getPaint();

            int textWidth = (int) (textPaint.measureText(text) + 0.5f);
            right = left + textWidth;
        }
        return right;
    }

    /**
     * Draws one vertical line after each tab except the last, so childCount - 1 lines in total.
     * With zero or one tab nothing is drawn, and a divider thickness of 0 turns dividers off.
     */
    private void drawDividers(Canvas canvas, int height, int childCount) {
        if (separatorWidth > 0) {
            // A height of 48 with the 0.5 ratio gives a 24 px line running from y 12 to y 36.
            final int dividerHeightPx = (int) (Math.min(Math.max(0f, separatorRatio), 1f) * height);
            final SmartTabLayout.TabColorizer tabColorizer = getColorizer();
            final int separatorTop = (height - dividerHeightPx) / 2;
            final int separatorBottom = separatorTop + dividerHeightPx;

            final boolean rtl = ViewUtils.isLayoutRtl(this);

            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                // The line sits at the child's left plus its width in LTR, and at the child's left
                // in RTL.
                int end = ViewUtils.getViewLeft(child);
                final int viewWidth = ViewUtils.getViewWidth(child);
                if (!rtl) {
                    end += viewWidth;
                }

                // Divider i uses colour i, which the default provider takes from its array modulo
                // the array length.
                separatorPaint.setColor(tabColorizer.getDividerColor(i));

                canvas.drawLine(end, separatorTop, end, separatorBottom, separatorPaint);
            }
        }
    }

    private void drawIndicator(Canvas canvas, int left, int right, int height, float thickness, int color) {
        // A thickness attribute of 0 or a width of 0 hides the indicator entirely.
        if (indicatorHeight > 0 && indicatorWidth != 0) {
            float top;
            float bottom;
            // Every case centres a bar of the current thickness on a fixed line. For bottom
            // gravity with height 48, indicatorHeight 8 and thickness 8, the bar runs from top 40
            // to bottom 48.
            switch (indicatorGravity) {
                case 1: // top
                    top = (float) indicatorHeight / 2 - thickness / 2;
                    bottom = (float) indicatorHeight / 2 + thickness / 2;
                    break;
                case 2: // center
                    top = (float) height / 2 - thickness / 2;
                    bottom = (float) height / 2 + thickness / 2;
                    break;
                default:
                    top = height - ((float) indicatorHeight / 2) - thickness / 2;
                    bottom = height - ((float) indicatorHeight / 2) + thickness / 2;
                    break;
            }

            indicatorPaint.setColor(color);

            if (indicatorWidth == -1) {
                indicatorRect.set(left, top, right, bottom);
            } else {
                // strLeft is the inset on each side: a tab spanning 100..300 with indicatorWidth
                // 80 gives strLeft 60 and a bar from 160 to 240.
                float strLeft = (Math.abs(left - right) - indicatorWidth) / 2f;
                indicatorRect.set(left + strLeft, top, right - strLeft, bottom);
            }

            // The default radius of 0 draws a plain rectangle.
            if (indicatorCornerRadius > 0) {
                canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
            } else {
                canvas.drawRect(indicatorRect, indicatorPaint);
            }
        }
    }

    private void drawTopBorder(Canvas canvas, int left, int right) {
        if (topBorderHeight > 0) {
            // Both borders share borderPaint, so each one sets its own colour just before drawing.
            borderPaint.setColor(topBorderColor);
            canvas.drawRect(left, 0, right, topBorderHeight, borderPaint);
        }
    }

    private void drawBottomBorder(Canvas canvas, int left, int right, int height) {
        if (borderHeight > 0) {
            borderPaint.setColor(borderColor);
            // The underline occupies the bottom borderHeight pixels, from height - borderHeight
            // down to height.
            canvas.drawRect(left, height - borderHeight, right, height, borderPaint);
        }
    }

    /**
     * Default TabColorizer that stores the arrays as given and cycles them by position: position 5
     * with 3 colours uses index 2. With an empty array the modulo divides by zero and throws
     * ArithmeticException.
     */
    private static class ColorArrayProvider implements SmartTabLayout.TabColorizer {

        private int[] indicatorColors;

        private int[] dividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }
}
