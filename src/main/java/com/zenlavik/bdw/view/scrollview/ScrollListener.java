package com.zenlavik.bdw.view.scrollview;

import android.view.View;

/**
 * Told each time a CompatScrollView or CompatHorizontalScrollView scrolls, on every API level.
 */
public interface ScrollListener {

    /**
     * v is the view that scrolled; l and t are its new scroll x and y, oldl and oldt the previous
     * ones.
     */
    void onScrollChanged(View v, int l, int t, int oldl, int oldt);
}
