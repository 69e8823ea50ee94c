/*
 * Keeps the recent-search keywords in memory and in ConfigCache, and mirrors them as one inflated
 * row per keyword inside container. The constructor loads the saved list and renders it.
 * addKeyword moves or inserts a keyword at the front, capped at 20, and clear wipes everything.
 * The manager is the click listener for each row's text and delete button: text taps go to the
 * callback, and the button deletes that keyword. Each change to the list is saved and reported
 * through onHistorySizeChanged.
 */
package com.zenlavik.bdw.biz.search;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.cache.ConfigCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录
 */


class SearchHistoryManager implements View.OnClickListener {

    private final ViewGroup container;
    private final SearchHistoryCallback callback;
    /**
     * Newest first, so index 0 matches the top row in container.
     */
    private final List<String> history = new ArrayList<>();

    SearchHistoryManager(@NonNull ViewGroup container, @NonNull SearchHistoryCallback callback) {
        this.container = container;
        this.callback = callback;

        // Loading and rendering here call callback.onHistorySizeChanged before the constructor
        // returns, so the callback must already be usable.
        loadHistory();
        renderHistory();
    }

    private void loadHistory() {
        List<String> keywords = ConfigCache.getSearchKeywords(container.getContext());
        if (keywords != null) {
            history.addAll(keywords);
        }
    }

    private void saveHistory() {
        ConfigCache.saveSearchKeywords(BaseApp.instance, history);
    }

    void addKeyword(@NonNull String keyword) {
        // Re-searching the newest keyword changes nothing, so it returns without saving or
        // notifying.
        if (history.size() > 0 && keyword.equals(history.get(0))) {
            return;
        }

        //去重
        removeKeyword(keyword);

        //从新搜索
        history.add(0, keyword);
        //最近20条
        if (history.size() > 20) {
            // Only one item is added per call, so removing index 20 once restores the cap; for
            // example, 20 saved keywords plus a new one give 21, and the oldest is dropped.
            history.remove(20);
        }
        saveHistory();


        //移除相同view
        for (int i = 0; i < container.getChildCount(); i++) {
            Object o = container.getChildAt(i).getTag();
            if (o != null && keyword.equals(o)) {
                container.removeViewAt(i);
                i--;
            }
        }

        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_search_history, container, false);
        v.findViewById(R.id.ish_btn_del).setOnClickListener(this);
        TextView tvHistory = (TextView) v.findViewById(R.id.ish_tv_searched);
        tvHistory.setText(keyword);
        tvHistory.setOnClickListener(this);
        v.setTag(keyword);
        // A fresh row is inflated rather than the old one moved, and it goes on top to match the
        // list order.
        container.addView(v, 0);

        // Trims the rows to the same limit of 20 that history keeps.
        if (container.getChildCount() > 20) {
            View child = container.getChildAt(20);
            container.removeView(child);
        }

        callback.onHistorySizeChanged(history.size());
    }

    private void renderHistory() {
        for (String keyword : history) {
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_search_history, container, false);
            v.findViewById(R.id.ish_btn_del).setOnClickListener(this);
            TextView tvHistory = (TextView) v.findViewById(R.id.ish_tv_searched);
            tvHistory.setText(keyword);
            tvHistory.setOnClickListener(this);
            v.setTag(keyword);
            container.addView(v);
        }

        callback.onHistorySizeChanged(history.size());
    }

    @Override
    public void onClick(View v) {
        // Every row's text and delete button share this listener, so the clicked view's id picks
        // the action.
        switch (v.getId()) {
            case R.id.ish_tv_searched:
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    String keyword = tv.getText().toString();
                    callback.onKeywordClick(keyword);
                }
                break;
            case R.id.ish_btn_del:
                // Assumes the delete button's direct parent is the row that holds the text; that
                // parent is what gets removed from container.
                ViewGroup vgRoot = (ViewGroup) v.getParent();
                TextView tv = (TextView) vgRoot.findViewById(R.id.ish_tv_searched);
                removeKeyword(tv.getText().toString());
                saveHistory();

                container.removeView(vgRoot);
                break;
        }
    }

    //移除关键字
    private void removeKeyword(String keyword) {
        for (int i = 0; i < history.size(); i++) {
            String s = history.get(i);
            if (s != null && s.equals(keyword)) {
                history.remove(i);
                i--;
            }
        }
        // Notifies even when nothing was removed, so one addKeyword call reports through
        // onHistorySizeChanged twice.
        callback.onHistorySizeChanged(history.size());
    }

    /**
     * Empties the list and notifies before saving, then drops every row.
     */
    public void clear() {
        history.clear();
        callback.onHistorySizeChanged(history.size());
        saveHistory();

        container.removeAllViews();
    }
}
