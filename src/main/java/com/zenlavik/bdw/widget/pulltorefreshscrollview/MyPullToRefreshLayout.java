package com.zenlavik.bdw.widget.pulltorefreshscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh around the one scrolling child given in the layout. Pulled down while the child
 * is at its top, or up while it is at its end, a header or footer opens; released beyond the
 * threshold it stays open and the listener is told to refresh or to load more. The caller ends
 * either with a result, 0 for success and anything else for failure, which shows for a moment
 * before the header or footer closes.
 */
public class MyPullToRefreshLayout extends LinearLayout {

    private static final long RESULT_SHOW_TIME = 800L;

    private final int threshold;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private View content;
    private OnRefreshListener listener;

    private float downY;
    /**
     * 1 while pulling the header down, -1 while pulling the footer up, 0 otherwise.
     */
    private int pulling;
    private boolean refreshing;

    private final Runnable closeTask = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
            setOpen(header, 0);
            setOpen(footer, 0);
        }
    };

    public MyPullToRefreshLayout(Context context) {
        this(context, null);
    }

    public MyPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = indicator(context);
        footer = indicator(context);
    }

    private static TextView indicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setVisibility(GONE);
        return view;
    }

    /**
     * The layout's child fills the space between the header and the footer.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshFinish(int result) {
        finish(header, result == 0 ? "刷新成功" : "刷新失败");
    }

    public void loadMoreFinish(int result) {
        finish(footer, result == 0 ? "加载成功" : "加载失败");
    }

    private void finish(TextView indicator, String text) {
        indicator.setText(text);
        removeCallbacks(closeTask);
        postDelayed(closeTask, RESULT_SHOW_TIME);
    }

    private static void setOpen(TextView view, int height) {
        view.getLayoutParams().height = height;
        view.setVisibility(height > 0 ? VISIBLE : GONE);
        view.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackPull(ev);
    }

    /**
     * Also gets the whole gesture when the child does not take the touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0) {
            trackPull(ev);
            return !refreshing && content != null;
        }
        TextView indicator = pulling > 0 ? header : footer;
        // The indicator opens at half the finger's travel, which makes the pull feel heavy.
        int distance = (int) (Math.max(0f, (ev.getY() - downY) * pulling) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                indicator.setText(distance >= threshold ? "释放立即刷新"
                        : pulling > 0 ? "下拉刷新" : "上拉加载更多");
                setOpen(indicator, distance);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledDown = pulling > 0;
                pulling = 0;
                if (distance >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    indicator.setText(pulledDown ? "正在刷新..." : "正在加载...");
                    setOpen(indicator, threshold);
                    if (listener != null) {
                        if (pulledDown) {
                            listener.onRefresh(this);
                        } else {
                            listener.onLoadMore(this);
                        }
                    }
                } else {
                    closeTask.run();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Starts a pull when the finger moves past the touch slop toward an edge the child cannot
     * scroll past. Returns whether a pull is going on.
     */
    private boolean trackPull(MotionEvent ev) {
        if (refreshing || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    pulling = 1;
                } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                    pulling = -1;
                }
                break;
            default:
                break;
        }
        return pulling != 0;
    }

    public interface OnRefreshListener {
        void onRefresh(MyPullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(MyPullToRefreshLayout pullToRefreshLayout);
    }
}
