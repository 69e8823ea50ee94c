/*
 * Finds child views by id and caches them in a SparseArray stored as the parent view's tag, so
 * repeated lookups skip findViewById.
 */
package com.zenlavik.bdw.base;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {

    public static <T> T findCachedView(View parentView, int resId) {
        // The parent's tag must be null or this cache; any other tag object fails this cast.
        SparseArray<View> viewHolder = (SparseArray<View>) parentView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            parentView.setTag(viewHolder);
        }
        View childView = viewHolder.get(resId);
        if (childView == null) {
            childView = parentView.findViewById(resId);
            viewHolder.put(resId, childView);
        }
        return (T) childView;
    }

}
