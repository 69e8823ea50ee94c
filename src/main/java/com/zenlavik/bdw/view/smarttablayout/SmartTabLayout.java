package com.zenlavik.bdw.view.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontally scrolling strip with one tab per page of a ViewPager. The tab titles are the
 * adapter's page titles, a tap on a tab opens its page, and the indicator follows the pager's
 * scrolling. The strip's look is read by TabIndicator from the stl_SmartTabLayout attributes.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final TabIndicator tabStrip;
    private ViewPager viewPager;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new TabIndicator(context, attrs);
        // Expanded tabs share the full width, so the strip must fill the viewport.
        setFillViewport(tabStrip.isExpandTabs());
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds the tabs from the pager's adapter, which must already be set, and follows its pages
     * from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        populateTabs();
        viewPager.addOnPageChangeListener(new PageListener());
        tabStrip.onPageScrolled(viewPager.getCurrentItem(), 0f);
        selectTab(viewPager.getCurrentItem());
    }

    private void populateTabs() {
        PagerAdapter adapter = viewPager.getAdapter();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        // Selected tab text is dark, the others grey.
        ColorStateList textColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{0xFF333333, 0xFF999999});
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(textColors);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams params = tabStrip.isExpandTabs()
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, params);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Scrolls so the tab at position, moved on by offset toward the next one, is in the middle.
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        int x = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        View next = tabStrip.getChildAt(position + 1);
        if (next != null) {
            x += (int) ((tab.getWidth() + next.getWidth()) / 2f * offset);
        }
        scrollTo(x, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab positions are only known after layout.
        if (changed && viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0f);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position < tabStrip.getChildCount()) {
                tabStrip.onPageScrolled(position, positionOffset);
                scrollToTab(position, positionOffset);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        /**
         * A tap selects a page without dragging, so the strip is moved here when the pager is
         * idle.
         */
        @Override
        public void onPageSelected(int position) {
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0f);
            }
            selectTab(position);
        }
    }

    /**
     * Colours of the indicator and of the separators, by tab position.
     */
    public interface TabColorizer {

        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }
}
