package com.zenlavik.bdw.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlavik.bdw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width tabs whose selection cross-fades two overlaid paints per tab, driven by a
 * ViewPager.
 */
public class GradientTabView extends LinearLayout implements View.OnClickListener {

    private int textSize = spToPx(10);
    private int selectedColor;
    private int normalColor = 0xFF999999;
    private int tabPadding = dipToPx(10);
    private int textStyle;
    private boolean iconEnabled;
    private List<ViewPager.OnPageChangeListener> pageChangeListeners;
    private OnTabClickListener tabClickListener;
    private OnPositionChangeListener positionChangeListener;
    private int currentPosition = 0;
    private PagerAdapter adapter;
    private SparseArray<TabView> tabViews;
    private ViewPager viewPager;

    public GradientTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getResources().obtainAttributes(attrs, R.styleable.GradientTabView);

        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attribute = a.getIndex(i);
            switch (attribute) {
                case R.styleable.GradientTabView_gtv_textSize: // 文字大小
                    textSize = a.getDimensionPixelSize(attribute, textSize);
                    break;
                case R.styleable.GradientTabView_gtv_selectedColor: // 选中文字颜色
                    selectedColor = a.getColor(attribute, ContextCompat.getColor(context, R.color.themeColor));
                    break;
                case R.styleable.GradientTabView_gtv_normalColor: // 普通文字颜色
                    normalColor = a.getColor(attribute, normalColor);
                    break;
                case R.styleable.GradientTabView_gtv_tabPadding: // 内边距
                    tabPadding = a.getDimensionPixelSize(attribute, tabPadding);
                    break;
                case R.styleable.GradientTabView_gtv_iconEnabled: // 是否显示图标
                    iconEnabled = a.getBoolean(attribute, false);
                    break;
                case R.styleable.GradientTabView_gtv_textStyle: // 文字样式
                    textStyle = a.getInt(attribute, 0);
                    break;
            }
        }
        a.recycle();

        // At this point no adapter is set, so only edit mode (3 preview tabs) creates tabs here;
        // real tabs come from setViewPager.
        createTabs(getItemCount());
    }

    public GradientTabView(Context context) {
        this(context, null);
    }

    public GradientTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 同时需要为GradientTabView设置ViewPager，不会调用viewPager的setOnPageChangeListener，如果想设置
     * PageChangeListener，请使用{@link #addOnPageChangeListener(ViewPager.OnPageChangeListener)}
     */
    public void setViewPager(ViewPager viewPager) {
        // The adapter must already be set on the pager, or this throws; a null pager is ignored.
        if (viewPager != null) {
            this.viewPager = viewPager;
            adapter = viewPager.getAdapter();
            if (adapter == null) {
                throw new RuntimeException("请先设置Adapter");
            }

            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // A positive offset means the pager is between position and position + 1. With
                    // offset 0.3, that tab gets fraction 0.7 (alpha 178) and the next tab gets 0.3
                    // (alpha 76).
                    if (positionOffset > 0) {
                        tabViews.get(position).setSelectedFraction(1 - positionOffset);
                        tabViews.get(position + 1).setSelectedFraction(positionOffset);
                    } else {
                        // Offset 0 means the page is settled, so this tab gets full selection.
                        // Other tabs keep their last fraction.
                        tabViews.get(position).setSelectedFraction(1 - positionOffset);
                    }
                    // External listeners are called after the tabs have been faded, in the order
                    // they were added.
                    if (pageChangeListeners != null) {
                        for (ViewPager.OnPageChangeListener pageChangeListener : pageChangeListeners) {
                            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (pageChangeListeners != null) {
                        for (ViewPager.OnPageChangeListener pageChangeListener : pageChangeListeners) {
                            pageChangeListener.onPageSelected(position);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (pageChangeListeners != null) {
                        for (ViewPager.OnPageChangeListener pageChangeListener : pageChangeListeners) {
                            pageChangeListener.onPageScrollStateChanged(state);
                        }
                    }
                }
            });

            createTabs(getItemCount());
        }
    }

    /**
     * Edit mode shows 3 placeholder tabs; without an adapter there are none.
     */
    private int getItemCount() {
        return isInEditMode() ? 3 : (adapter == null ? 0 : adapter.getCount());
    }

    private CharSequence getTitle(int position) {
        return isInEditMode() ? "Tab" + position : (adapter == null ? "" : adapter.getPageTitle(position));
    }

    /**
     * Null is ignored, and the same listener is added only once.
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            if (pageChangeListeners == null) {
                pageChangeListeners = new ArrayList<>();
            }
            if (!pageChangeListeners.contains(listener))
                pageChangeListeners.add(listener);
        }
    }

    private void createTabs(int count) {

        // tabViews is allocated only when there is at least one tab, so a count of 0 leaves it
        // untouched.
        if (count > 0) {
            tabViews = new SparseArray<>();
        }

        for (int i = 0; i < count; i++) {
            TabView tab = new TabView(getContext());
            LinearLayout.LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            tab.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
            if (iconEnabled && adapter instanceof TabIconProvider) {
                TabIconProvider tabIconProvider = (TabIconProvider) adapter;
                tab.setSelectedIcon(tabIconProvider.getSelectedIcon(i, getContext()));
                tab.setNormalIcon(tabIconProvider.getNormalIcon(i, getContext()));
            }
            tab.setTitle(getTitle(i).toString());
            tab.setTextSize(textSize);
            tab.setNormalColor(normalColor);
            tab.setSelectedColor(i == 0 ? normalColor : selectedColor);
            tab.setLayoutParams(params);
            // The tag holds the tab index; onClick and the badge drawing rely on it.
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabViews.put(i, tab);
            addView(tab);
        }

        if (isInEditMode()) {
            tabViews.get(0).setSelectedFraction(1);
        }
    }

    /**
     * Requires tab 0 to exist.
     */
    public void setMessageCountUnread(int count) {
        tabViews.get(0).setBadgeCount(count);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            setCurrentItem((Integer) tag);
        }
    }

    /**
     * Requires setViewPager to have been called. The click listener is notified even when the tab
     * is already current.
     */
    public void setCurrentItem(int currentItem) {
        if (tabClickListener != null) {
            tabClickListener.onTabClick(currentPosition, currentItem);
        }
        if (viewPager.getCurrentItem() == currentItem) {
            return;
        }

        // Returning false from onPositionChange cancels the switch.
        if (positionChangeListener != null) {
            if (!positionChangeListener.onPositionChange(currentItem))
                return;
        }
        // The switch jumps without smooth scrolling, so the fractions are set directly: 0 on every
        // tab, 1 on the target.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelectedFraction(0);
        }
        tabViews.get(currentItem).setSelectedFraction(1);
        viewPager.setCurrentItem(currentItem, false);
        currentPosition = currentItem;
    }

    /**
     * 设置Tab的title
     *
     * @param tabIndex     tab的位置
     * @param titleResID title的resId
     */
    public void setTabTitle(int tabIndex, @StringRes int titleResID) {
        tabViews.get(tabIndex).setTitle(getResources().getString(titleResID));
    }

    public void setPositionChangeListener(OnPositionChangeListener positionChangeListener) {
        this.positionChangeListener = positionChangeListener;
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * Draws the normal and selected icon and text on top of each other. The selected paints start
     * at alpha 0, and setSelectedFraction trades alpha between the two sets.
     */
    class TabView extends View {
        private int textSize = 12;
        private String title;
        private int selectedColor = 0xFF45C01A;
        private int normalColor = 0xFF777777;
        private Paint normalTextPaint;
        private Paint selectedTextPaint;
        private Paint normalIconPaint;
        private Paint selectedIconPaint;
        private int measuredWidth, measuredHeight;
        private Rect textBounds;
        private Context context;
        private Paint badgePaint;
        private Paint badgeTextPaint;
        private int badgeCount = 0;
        private Rect badgeBounds = new Rect();
        private Bitmap normalIcon, selectedIcon;

        public TabView(Context context) {
            this(context, null);
        }

        public TabView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
            initBounds();
            initPaints();
        }

        private void initBounds() {
            textBounds = new Rect();
        }

        private void initPaints() {
            badgePaint = new Paint();
            badgePaint.setColor(ContextCompat.getColor(context, R.color.shop_red));
            badgePaint.setAntiAlias(true);
            badgePaint.setAlpha(255);
            badgeTextPaint = new Paint();
            badgeTextPaint.setAntiAlias(true);
            badgeTextPaint.setAlpha(255);
            badgeTextPaint.setTextSize(spToPx(10));
            badgeTextPaint.setColor(Color.WHITE);
            badgeTextPaint.setTextAlign(Paint.Align.CENTER);

            normalTextPaint = new Paint();
            applyTypeface(normalTextPaint);
            // textSize is read as sp here; setTextSize later takes pixels.
            normalTextPaint.setTextSize(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
            normalTextPaint.setColor(normalColor);
            normalTextPaint.setAntiAlias(true);
            normalTextPaint.setAlpha(255);
            selectedTextPaint = new Paint();
            applyTypeface(selectedTextPaint);
            selectedTextPaint.setTextSize(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
            selectedTextPaint.setColor(selectedColor);
            selectedTextPaint.setAntiAlias(true);
            selectedTextPaint.setAlpha(0);
            selectedIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            selectedIconPaint.setAlpha(0);
            normalIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            normalIconPaint.setAlpha(255);
        }

        private void applyTypeface(Paint paint) {
            // Reads the outer textStyle, which the outer constructor sets before any tab is
            // created. The values compare against the Typeface style constants.
            switch (textStyle) {
                case Typeface.BOLD:
                    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                    break;
                case Typeface.ITALIC:
                    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
                    break;
                case Typeface.BOLD_ITALIC:
                    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
                    break;
                default:
                    paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
                    break;
            }
        }

        /**
         * title must be set before measuring, since a null title would throw.
         */
        private void updateTextBounds() {
            normalTextPaint.getTextBounds(title, 0, title.length(), textBounds);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            updateTextBounds();
            // The natural width is the wider of text and icon, plus horizontal padding. Without an
            // icon, the text width stands in.
            int width = Math.max(textBounds.width(), normalIcon != null ? normalIcon.getWidth() : textBounds.width()) + (this.getPaddingLeft() + getPaddingRight());
            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                    width = widthSize;
                    break;
                case MeasureSpec.AT_MOST:
                    width = Math.min(widthSize, width);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    break;
                default:
                    width = 0;
            }

            int height = 0;
            int textHeight = textBounds.height();
            // Without an icon, the text height is counted twice.
            int iconHeight = normalIcon != null ? normalIcon.getHeight() : textBounds.height();
            height = iconHeight + textHeight + getPaddingTop() + getPaddingBottom();
            switch (heightMode) {
                case MeasureSpec.EXACTLY:
                    height = heightSize;
                    break;
                case MeasureSpec.AT_MOST:
                    height = Math.min(heightSize, height);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    // In UNSPECIFIED mode, the padding is left out of the height.
                    height = iconHeight + textBounds.height();
                    break;
                default:
                    height = 0;
                    break;
            }
            setMeasuredDimension(width, height);
            // These are cached for onDraw and its helpers.
            measuredWidth = getMeasuredWidth();
            measuredHeight = getMeasuredHeight();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            drawIcon(canvas);
            drawTitle(canvas);
            Object tag = this.getTag();
            if (tag instanceof Integer) {
                int position = (int) tag;
                // The badge is drawn only on tab 0 when its title is "聊天".
                if (position == 0 && TextUtils.equals(title, "聊天")) {
                    //画角标
                    float x1 = (measuredWidth - textBounds.width()) / 2f + textBounds.width() + dipToPx(2);
                    float y1 = measuredHeight - ((normalIcon != null ? normalIcon.getHeight() : 0) + textBounds.height()) - dipToPx(2);
                    String content;
                    // Counts above 99 show as "99+".
                    if (badgeCount > 99) {
                        content = "99+";
                    } else {
                        content = String.valueOf(badgeCount);
                    }
                    badgeTextPaint.getTextBounds(content, 0, content.length(), badgeBounds);
                    // The radius is the badge text height plus 1dp.
                    canvas.drawCircle(x1, y1, badgeBounds.bottom - badgeBounds.top + dipToPx(1), badgePaint);
                    canvas.drawText(content, x1, y1 + badgeBounds.height() / 2, badgeTextPaint);
                }
            }
        }

        private void drawIcon(Canvas canvas) {
            // Both icons are needed; the selected one is painted over the normal one.
            if (normalIcon != null && selectedIcon != null) {
                int startX = (measuredWidth - normalIcon.getWidth()) / 2;
                int startY = (measuredHeight - normalIcon.getHeight() - textBounds.height()) / 2;
                canvas.drawBitmap(normalIcon, startX, startY, normalIconPaint);
                canvas.drawBitmap(selectedIcon, startX, startY, selectedIconPaint);
            }
        }

        private void drawTitle(Canvas canvas) {
            float x = (measuredWidth - textBounds.width()) / 2f;
            // The baseline is the bottom of the centred icon-plus-text block. For example, height
            // 100, icon 40 and text 20 give a baseline at 80.
            float y = (measuredHeight + (normalIcon != null ? normalIcon.getHeight() : 0) + textBounds.height()) / 2f;
            canvas.drawText(title, x, y, normalTextPaint);
            canvas.drawText(title, x, y, selectedTextPaint);
        }

        public void setTextSize(int px) {
            this.textSize = px;
            normalTextPaint.setTextSize(px);
            selectedTextPaint.setTextSize(px);
        }

        public void setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            selectedTextPaint.setColor(selectedColor);
            selectedTextPaint.setAlpha(0);
        }

        public void setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            normalTextPaint.setColor(normalColor);
            normalTextPaint.setAlpha(255);
        }

        /**
         * The fraction maps to alpha, e.g. 0.5 gives 127 for selected and 128 for normal. Values
         * are not clamped.
         */
        public void setSelectedFraction(float fraction) {
            int selectedAlpha = (int) (255f * fraction);
            selectedIconPaint.setAlpha(selectedAlpha);
            normalIconPaint.setAlpha(255 - selectedAlpha);
            selectedTextPaint.setAlpha(selectedAlpha);
            normalTextPaint.setAlpha(255 - selectedAlpha);
            invalidate();
        }

        public void setTitle(String title) {
            this.title = title;
            requestLayout();
            invalidate();
        }

        public void setNormalIcon(Bitmap normalIcon) {
            this.normalIcon = normalIcon;
        }

        public void setSelectedIcon(Bitmap selectedIcon) {
            this.selectedIcon = selectedIcon;
        }

        /**
         * A count of 0 or less hides the badge by setting alpha to 0, though it is still drawn.
         */
        public void setBadgeCount(int count) {
            badgeCount = count;
            if (badgeCount > 0) {
                badgePaint.setAlpha(255);
                badgeTextPaint.setAlpha(255);
            } else {
                badgePaint.setAlpha(0);
                badgeTextPaint.setAlpha(0);
            }
            invalidate();
        }
    }

    public interface TabIconProvider {

        Bitmap getSelectedIcon(int position, Context context);

        Bitmap getNormalIcon(int position, Context context);

    }

    public interface OnPositionChangeListener {
        /**
         * Returning false vetoes the tab change in setCurrentItem.
         */
        boolean onPositionChange(int position);
    }

    public interface OnTabClickListener {
        void onTabClick(int orgPosition, int currentPosition);
    }

    private static int dipToPx(float dipValue) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 27.5 + 0.5,
        // truncated to 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    private static int spToPx(float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }
}
