/*
 * Stand-in for com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView (unserved
 * library): a RecyclerView in a SwipeRefreshLayout with a footer line; pulling down asks for a
 * refresh, scrolling to the end asks for more, each until setPullLoadMoreCompleted.
 */
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullLoadMoreRecyclerView extends LinearLayout {

    private final SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private final TextView footer;
    private PullLoadMoreListener listener;
    private boolean pushRefreshEnable = true;
    private boolean loading;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipe = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipe.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        footer.setVisibility(GONE);
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loading) {
                    swipe.setRefreshing(false);
                    return;
                }
                loading = true;
                if (listener != null) listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && pushRefreshEnable && !loading && !view.canScrollVertically(1)) {
                    loading = true;
                    footer.setVisibility(VISIBLE);
                    if (listener != null) listener.onLoadMore();
                }
            }
        });
    }

    /** Lays the items out in a vertical list. */
    public void setLinearLayout() {
        // Only a vertical list is offered in this stub, while the real library also has
        // setGridLayout and setStaggeredGridLayout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        swipe.setEnabled(enable);
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setFooterViewText(CharSequence text) {
        footer.setText(text);
    }

    /** Ends a refresh or load-more: hides the spinner and the footer. */
    public void setPullLoadMoreCompleted() {
        loading = false;
        swipe.setRefreshing(false);
        footer.setVisibility(GONE);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
