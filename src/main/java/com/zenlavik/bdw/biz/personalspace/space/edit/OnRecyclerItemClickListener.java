/*
 * Turns raw RecyclerView touches into per-row tap and long-press callbacks. Every event goes
 * through a GestureDetectorCompat. Its listener finds the child view under the touch point and
 * passes that child's ViewHolder to onItemClick or onItemLongPress. Touches on empty space report
 * nothing.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView rv) {
        recyclerView = rv;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new TapGestureListener());
    }

    /**
     * Item单击
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * Item长按
     */
    public abstract void onItemLongPress(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Feeds the detector but returns false, so the RecyclerView keeps scrolling and other
        // handlers, such as a drag helper, still receive the events.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemClick(vh);
            }
            // Returning true tells the detector the tap was consumed, even when it landed between
            // rows.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(childView);
                onItemLongPress(vh);
            }
        }
    }

}
