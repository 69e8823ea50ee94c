/*
 * A vertical LinearLayout holding one child view made by the subclass, which also reports when
 * that view is scrolled to its start or end. Touches pass to the child until a drag passes the
 * touch slop from a ready edge. The parent then takes the gesture, and on a release far enough
 * away it sets refreshing and calls the listener. While refreshing, or with no listener, nothing
 * is intercepted.
 */
package com.zenlavik.bdw.tools.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view: dragging down at its top or up at its end and letting go reports a
 * refresh to the listener, and no further one until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T refreshableView;
    private final int touchSlop;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    /**
     * Y of the last ACTION_DOWN, in this view's coordinates.
     */
    private float downY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int pullDirection;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Called from this constructor before any subclass fields are set, so implementations may
        // rely only on the context.
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || listener == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // dy is positive downward; a downward drag counts only at the top, an upward one
                // only at the end.
                if (dy > touchSlop && isReadyForPullStart()) {
                    pullDirection = 1;
                } else if (dy < -touchSlop && isReadyForPullEnd()) {
                    pullDirection = -1;
                }
                // True hands this event and the rest of the gesture to onTouchEvent.
                return pullDirection != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullDirection == 0) return super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            // Multiplying by the direction makes the distance positive for either pull: with a
            // touch slop of 16 px, a pull up from y 100 released at y 30 gives 70, which is over
            // 48 and refreshes.
            if ((ev.getY() - downY) * pullDirection > touchSlop * 3) {
                refreshing = true;
                if (pullDirection > 0) {
                    listener.onPullDownToRefresh(this);
                } else {
                    listener.onPullUpToRefresh(this);
                }
            }
            pullDirection = 0;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pullDirection = 0;
        }
        // Every event of a claimed pull is consumed, including moves, which change nothing.
        return true;
    }
}
