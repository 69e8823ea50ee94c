/*
 * Drives a collapsing header while a RecyclerView scrolls, using its own running vertical offset.
 * It fades the status bar and title bar toward the theme color over the first title-bar height of
 * scrolling, and it shows or hides the tab bar near the end of the range given by
 * ScrollRangeProvider. It must be registered as the list's scroll listener, and on the first
 * scroll it also installs itself as the list's touch listener. The first touch sets touched for
 * good, which changes how the tab bar is hidden at the top.
 */
package com.zenlavik.bdw.biz.common;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.biz.main.fragments.sh.utils.ColorUtils;
import com.zenlavik.bdw.tools.MainStatusBarUtils;

public class StateBarManager extends RecyclerView.OnScrollListener implements View.OnTouchListener {
    private Activity activity;
    private final View titleBar;
    private final View tabBar;
    private int themeColor;
    private final ScrollRangeProvider rangeProvider;
    /**
     * Set once the full theme color is applied, so later scrolls past the title bar skip
     * repainting.
     */
    private boolean colorApplied = false;
    private boolean tabVisible = false;
    /**
     * Offset accumulated from scroll deltas; setScrollY lets the owner overwrite it.
     */
    private int scrollY = 0;
    private boolean touched = false;
    public StateBarManager(
            @NonNull Activity activity,
            @NonNull View titleBar,
            @NonNull View tabBar,
            @NonNull ScrollRangeProvider rangeProvider
    ) {
        this.titleBar = titleBar;
        this.tabBar = tabBar;
        this.rangeProvider = rangeProvider;
        this.activity = activity;
        themeColor = ContextCompat.getColor(activity, R.color.themeColor);
        if (MainStatusBarUtils.isSdkAbove21()){
            // When MainStatusBarUtils.isSdkAbove21 is true, the title bar is padded at the top by
            // the status bar height so its content starts below that strip.
            titleBar.setPadding(0,BaseApp.getStatusBarHeight(),0,0);
        }
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!touched) {
            // Repeated on every scroll until the first touch; setOnTouchListener replaces any
            // touch listener already on the list.
            recyclerView.setOnTouchListener(this);
        }
        scrollY += dy;
        // A negative sum is clamped to zero so the thresholds below never see a negative offset.
        scrollY = scrollY < 0 ? 0 : scrollY;
        // RecyclerView reports dy of 0 after a layout pass, so that case resyncs the tracked offset
        // from the view.
        if (dy == 0) {
            scrollY = recyclerView.computeVerticalScrollOffset();
        }
        int titleBarHeight =  titleBar.getHeight();
        int scrollRange = rangeProvider.getScrollRange();
        int triggerY = tabVisible ? titleBarHeight : (titleBarHeight - tabBar.getHeight());
        // The show and hide thresholds differ by the tab bar height. With a scroll range of 1000,
        // a title bar of 200 and a tab bar of 80, a hidden tab bar appears once scrollY passes
        // 880, and a shown one is hidden at 800 or below.
        if (scrollY > scrollRange - triggerY) {
            //可以唤起或者不变
            if (!tabVisible) {
                tabBar.setVisibility(View.VISIBLE);
            }
            tabVisible = true;
        } else if (scrollY <= scrollRange - titleBarHeight + tabBar.getHeight()) {
            //可以隐藏
            if (tabVisible) {
                tabBar.setVisibility(View.GONE);
            }
            tabVisible = false;
        }
        // At the very top, the tab bar is hidden regardless of the checks above. INVISIBLE keeps
        // its layout space before any touch, and GONE removes it afterwards.
        if (scrollY == 0) {
            tabBar.setVisibility(touched ? View.GONE : View.INVISIBLE);
        }
        if (scrollY > titleBarHeight) {
            if (!colorApplied) {
                MainStatusBarUtils.setStatusBarColor(activity,themeColor);
                titleBar.setBackgroundColor(themeColor);
                colorApplied = true;
            }
        } else if (scrollY < titleBarHeight) {
            float ratio = scrollY * 1.0f / titleBarHeight ;
            ratio = ratio > 1 ? 1 : ratio;
            ratio = ratio <= 0 ? 0 : ratio;
            int alpha = (int) (255 * ratio);
            alpha = alpha > 255 ? 255 : alpha;
            alpha = alpha <= 0 ? 0 : alpha;
            int blendColor = ColorUtils.blendColors(alpha, themeColor, ratio);
            MainStatusBarUtils.setStatusBarColor(activity,blendColor);
            titleBar.setBackgroundColor(blendColor);
            colorApplied = false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!touched) {
            tabBar.setVisibility(View.GONE);
            touched = true;
        }
        return false;
    }

    /**
     * Read on every scroll, and both tab bar thresholds are measured back from this value by the
     * bar heights.
     */
    public interface ScrollRangeProvider {
        int getScrollRange();
    }
}
