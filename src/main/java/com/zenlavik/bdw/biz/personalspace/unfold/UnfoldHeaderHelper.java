/*
 * Shows or hides a floating copy of a list header as a RecyclerView scrolls, judged by where an
 * anchor child inside the in-list header item sits. The scroll listener it creates runs
 * updateHeaderVisibility on every scroll. That method also posts UPDATE_HEADER events on the
 * default EventBus: 0 when the anchor passes above the list top, 1 when scrolling up while the
 * header item is fully visible.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

public class UnfoldHeaderHelper {
    private View headerView;
    /**
     * Always 0, so the header item is taken to be the first adapter position.
     */
    private int headerPosition;

    private int anchorViewId;// header's child view id

    public UnfoldHeaderHelper(View headerView, int childViewId) {
        this.headerView = headerView;
        this.headerPosition = 0;
        this.anchorViewId = childViewId;
    }

    public HeaderScrollListener createScrollListener() {
        return new HeaderScrollListener();
    }


    private void updateHeaderVisibility(RecyclerView recyclerView, int dx, int dy) {
        // Other layout managers get no updates, so the floating header keeps whatever visibility
        // it last had.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Header item fully visible at the top: hide the floating copy, and on an upward
            // scroll (dy < 0) also signal state 1.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == headerPosition) {
                headerView.setVisibility(View.INVISIBLE);
                if (dy < 0) {
                    EventBus.getDefault().post(new MessageEvent(EventAction.UPDATE_HEADER, 1));
                }
            } else if (layoutManager.findFirstVisibleItemPosition() > headerPosition) {
                headerView.setVisibility(View.VISIBLE);
            } else {
                View stickViewItem = layoutManager.findViewByPosition(headerPosition);
                if (stickViewItem == null) {
                    headerView.setVisibility(View.INVISIBLE);
                } else {
                    View stickView = stickViewItem.findViewById(anchorViewId);
                    if (stickView == null) {
                        headerView.setVisibility(View.INVISIBLE);
                    } else {
                        // Anchor offset relative to the RecyclerView is item top plus child top
                        // within the item; for example an item top of -120 and a child top of 80
                        // gives -40, above the list edge, so the floating header shows.
                        int anchorTop = stickViewItem.getTop() + stickView.getTop();
                        if (anchorTop < 0) {
                            headerView.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new MessageEvent(EventAction.UPDATE_HEADER, 0));
                        } else {
                            headerView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    public class HeaderScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Private constructor: instances come only from createScrollListener, tying each listener
         * to this helper's header and anchor.
         */
        private HeaderScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateHeaderVisibility(recyclerView, dx, dy);
        }
    }
}
