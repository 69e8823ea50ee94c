/*
 * Stand-in for com.ms.banner.Banner (unserved banner view): a ViewPager of pages made by the
 * given holders; with auto play it moves to the next page (wrapping to the first) every
 * DELAY_MS while started, and reports taps on a page.
 */
package com.ms.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long DELAY_MS = 3000;

    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private HolderCreator<BannerViewHolder> creator;
    private OnBannerClickListener clickListener;
    private ViewPager.OnPageChangeListener pageListener;
    private boolean autoPlay;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            if (!playing || count < 2) return;
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(Math.max(1, limit));
        return this;
    }

    public Banner setPages(List<?> data, HolderCreator<BannerViewHolder> creator) {
        items.clear();
        if (data != null) items.addAll(data);
        this.creator = creator;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
        return this;
    }

    public Banner setPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(false, transformer);
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageListener != null) pager.removeOnPageChangeListener(pageListener);
        pageListener = listener;
        if (listener != null) pager.addOnPageChangeListener(listener);
    }

    /** Shows the pages set so far, from the first, and starts auto play if it is on. */
    public Banner start() {
        pager.setAdapter(new PagesAdapter());
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        playing = autoPlay;
        if (playing) postDelayed(next, DELAY_MS);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }

    private final class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            BannerViewHolder holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, items.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onBannerClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
