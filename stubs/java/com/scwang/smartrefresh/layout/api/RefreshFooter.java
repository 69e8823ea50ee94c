/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, unserved): a view shown below the
 * content while it is pulled up.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** One of the SmartRefreshLayout.STATE_* values. */
    void onStateChanged(int state);
}
