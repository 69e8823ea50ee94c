/*
 * A RecyclerView scroll listener that removes itself once the list reports the idle state, so it
 * serves a single scroll; dragging and settling leave it attached.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.utils;

import android.support.v7.widget.RecyclerView;

public class MyOnScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        /**
         * SCROLL_STATE_IDLE = 0; //当前屏幕已停止滚动时
         SCROLL_STATE_DRAGGING = 1; // 由于外部的拖拽而滚动时
         SCROLL_STATE_SETTLING = 2; // 由于触发动画而导致滚动 setAdapter() 或者 scrollToposition()
         */
        if (newState == RecyclerView.SCROLL_STATE_IDLE){

        recyclerView.removeOnScrollListener(this);
        }

    }

}
