/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, unserved): wraps one content view;
 * pulling it down past the header's height starts a refresh, pulling it up at its end starts a
 * load-more, each reported to its listener until finishRefresh/finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import android.support.v4.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Headers and footers get plain int states here. The library passes RefreshState enum values
     * through onStateChanged(refreshLayout, oldState, newState).
     */
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FINISHED = 3;

    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    /** Current shift of the content: positive = pulled down. */
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            if (header != null) header.onStateChanged(STATE_FINISHED);
            // The content slides back at once, over 250 ms, so the finished text is barely shown.
            // The library first waits for the header's finish duration before it collapses.
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            if (footer != null) footer.onStateChanged(STATE_FINISHED);
            moveTo(0);
        }
        return this;
    }

    /**
     * Any child not set through setRefreshHeader or setRefreshFooter counts as content here, so a
     * header declared as an XML child is laid out as content. The library recognises RefreshHeader
     * and RefreshFooter children when it inflates.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /** The first view inside the content that scrolls, or null. */
    private static View findScroller(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScroller(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content()) {
                child.measure(innerWidth, MeasureSpec.makeMeasureSpec(
                        Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
            } else {
                child.measure(innerWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null) content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        if (header != null) {
            View h = header.getView();
            h.layout(left, top - h.getMeasuredHeight(), left + h.getMeasuredWidth(), top);
        }
        if (footer != null) {
            View f = footer.getView();
            f.layout(left, bottom, left + f.getMeasuredWidth(), bottom + f.getMeasuredHeight());
        }
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
    }

    private void moveTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    /** Starts a drag once the finger has moved past the slop toward an edge the content is at. */
    private void detect(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View content = content();
        if (content == null || Math.abs(dy) <= touchSlop) return;
        View scroller = findScroller(content);
        View target = scroller != null ? scroller : content;
        if (dy > 0 && enableRefresh && !target.canScrollVertically(-1)) {
            dragging = 1;
        } else if (dy < 0 && enableLoadMore && !target.canScrollVertically(1)) {
            dragging = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            detect(ev);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) detect(ev);
                if (dragging == 0) return true;
                float dy = (ev.getY() - downY) / 2;
                offset = dragging > 0 ? Math.max(0, dy) : Math.min(0, dy);
                applyOffset();
                int state = Math.abs(offset) >= (dragging > 0 ? headerHeight() : footerHeight()) ? STATE_RELEASE : STATE_PULL;
                if (dragging > 0 && header != null) header.onStateChanged(state);
                if (dragging < 0 && footer != null) footer.onStateChanged(state);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return true;
    }

    private void release() {
        int direction = dragging;
        dragging = 0;
        // With no header set, headerHeight() is 0, so a pull only springs back and a refresh never
        // starts. SmartRefreshLayout itself falls back to a default header.
        if (direction > 0 && offset >= headerHeight() && headerHeight() > 0) {
            refreshing = true;
            if (header != null) header.onStateChanged(STATE_LOADING);
            moveTo(headerHeight());
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else if (direction < 0 && -offset >= footerHeight() && footerHeight() > 0) {
            loading = true;
            if (footer != null) footer.onStateChanged(STATE_LOADING);
            moveTo(-footerHeight());
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        } else {
            moveTo(0);
        }
    }
}
