package com.zenlavik.bdw.view.smarttablayout;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Edge and width helpers for the tabs, aware of right-to-left layout.
 */
final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The leading edge: left in LTR, right in RTL. withoutPadding moves it inside the padding.
     */
    static int getStart(View v, boolean withoutPadding) {
        if (v == null) {
            return 0;
        }
        if (isLayoutRtl(v)) {
            return withoutPadding ? v.getRight() - v.getPaddingRight() : v.getRight();
        }
        return withoutPadding ? v.getLeft() + v.getPaddingLeft() : v.getLeft();
    }

    /**
     * The trailing edge: right in LTR, left in RTL.
     */
    static int getEnd(View v, boolean withoutPadding) {
        if (v == null) {
            return 0;
        }
        if (isLayoutRtl(v)) {
            return withoutPadding ? v.getLeft() + v.getPaddingLeft() : v.getLeft();
        }
        return withoutPadding ? v.getRight() - v.getPaddingRight() : v.getRight();
    }

    /**
     * The edge a tab is measured from: its left in LTR and its right in RTL.
     */
    static int getViewLeft(View v) {
        if (v == null) {
            return 0;
        }
        return isLayoutRtl(v) ? v.getRight() : v.getLeft();
    }

    static int getViewWidth(View v) {
        return v == null ? 0 : v.getWidth();
    }

    static boolean isLayoutRtl(View v) {
        return ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
