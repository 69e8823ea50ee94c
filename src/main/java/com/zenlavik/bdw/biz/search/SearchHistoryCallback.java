/*
 * Lets SearchHistoryManager report taps on history rows and the history's size.
 */
package com.zenlavik.bdw.biz.search;

public interface SearchHistoryCallback {
    void onKeywordClick(String keyword);

    void onHistorySizeChanged(int size);
}
