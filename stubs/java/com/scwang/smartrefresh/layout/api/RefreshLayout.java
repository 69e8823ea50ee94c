/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, unserved): the refresh layout as
 * its listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a pull-down refresh and hides the header. */
    RefreshLayout finishRefresh();

    /** Ends a pull-up load and hides the footer. */
    RefreshLayout finishLoadMore();
}
