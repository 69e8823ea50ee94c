/*
 * Supplies a ListView as the refreshable view of PullToRefreshBase and decides from its child
 * positions when a pull may start at its top or bottom.
 */
package com.zenlavik.bdw.tools.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView with pull-down and pull-up refresh.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        // android.R.id.list gives the list the platform's standard list id.
        listView.setId(android.R.id.list);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // An empty list counts as being at both edges, so either pull can start.
        if (refreshableView.getCount() == 0) return true;
        View first = refreshableView.getChildAt(0);
        // Children are the visible rows, so child 0 is position 0 only when the first visible
        // position is 0; its top must also sit at or below the top padding.
        return refreshableView.getFirstVisiblePosition() == 0 && first != null
                && first.getTop() >= refreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        int count = refreshableView.getCount();
        if (count == 0) return true;
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        // Likewise, the last child must be the last item and end at or above the bottom padding.
        return refreshableView.getLastVisiblePosition() == count - 1 && last != null
                && last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
    }
}
