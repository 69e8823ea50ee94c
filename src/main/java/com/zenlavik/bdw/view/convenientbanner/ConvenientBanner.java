package com.zenlavik.bdw.view.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a list of items, one page per item, built by the holders of a
 * BannerHolderFactory. It can loop past the last page back to the first, turn pages by itself at
 * a fixed delay and show a row of indicator dots.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * How many times a looping banner repeats its items; it starts in the middle so both
     * directions have room.
     */
    private static final int LOOP_ROUNDS = 200;

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    protected final BannerPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<ImageView> indicators = new ArrayList<>();

    private BannerHolderFactory<? extends BannerViewHolder<T>> holderFactory;
    private List<T> items = new ArrayList<>();
    private boolean canLoop = true;
    private int[] indicatorRes;

    private boolean turning;
    private long turningDelay;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (turning && adapter != null && adapter.getCount() > 1) {
                // Without looping, the page after the last one is the first.
                int next = (viewPager.getCurrentItem() + 1) % adapter.getCount();
                viewPager.setCurrentItem(next, next != 0);
                postDelayed(this, turningDelay);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicatorContainer, params);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    /**
     * Shows one page per item, starting at the first.
     */
    public void setPages(BannerHolderFactory<? extends BannerViewHolder<T>> factory, List<T> data) {
        this.holderFactory = factory;
        this.items = data;
        resetPages(0);
        buildIndicators();
    }

    /**
     * Looping needs two or more items. The current page is kept.
     */
    public void setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            int current = getCurrentPosition();
            this.canLoop = canLoop;
            resetPages(current);
        }
    }

    public void setPointViewVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * res holds the drawable of an unselected dot and then that of the selected one.
     */
    public void setPageIndicator(int[] res) {
        this.indicatorRes = res;
        buildIndicators();
    }

    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            params.addRule(CENTER_HORIZONTAL);
        }
        indicatorContainer.setLayoutParams(params);
    }

    /**
     * false stops the user from swiping between pages; turning by itself goes on.
     */
    public void setManualPageable(boolean pageable) {
        viewPager.pageable = pageable;
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * Turns to the next page every delay milliseconds until stopTurning.
     */
    public void startTurning(long delay) {
        removeCallbacks(turnTask);
        turning = true;
        turningDelay = delay;
        postDelayed(turnTask, delay);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    /**
     * Turning pauses while a finger is on the banner.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (turning) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(turnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(turnTask);
                postDelayed(turnTask, turningDelay);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Index of the current item in the list, whatever the loop round.
     */
    protected int getCurrentPosition() {
        return items.isEmpty() ? 0 : viewPager.getCurrentItem() % items.size();
    }

    protected boolean isLooping() {
        return canLoop && items.size() > 1;
    }

    /**
     * Sets a new adapter so the page count follows the items and the loop setting, then shows the
     * item at position.
     */
    protected void resetPages(int position) {
        if (holderFactory == null) {
            return;
        }
        viewPager.setAdapter(new BannerAdapter());
        showPosition(position);
    }

    /**
     * Shows the item at position without animation; a looping banner shows it in its middle
     * round.
     */
    protected void showPosition(int position) {
        int start = isLooping() ? items.size() * (LOOP_ROUNDS / 2) : 0;
        viewPager.setCurrentItem(start + position, false);
        updateIndicators();
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        indicators.clear();
        if (indicatorRes == null || indicatorRes.length < 2) {
            return;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicatorContainer.addView(dot);
            indicators.add(dot);
        }
        updateIndicators();
    }

    private void updateIndicators() {
        int current = getCurrentPosition();
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(indicatorRes[i == current ? 1 : 0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? items.size() * LOOP_ROUNDS : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % items.size();
            BannerViewHolder<T> holder = holderFactory.createHolder();
            View view = holder.createView(container.getContext());
            holder.bindView(container.getContext(), index, items.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * ViewPager whose swiping can be switched off.
     */
    protected static class BannerPager extends ViewPager {

        private boolean pageable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return pageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return pageable && super.onTouchEvent(ev);
        }
    }
}
