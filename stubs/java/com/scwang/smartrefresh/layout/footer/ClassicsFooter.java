/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, unserved): a footer line of text
 * that tells the pull-up state.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    /**
     * This footer shows text only. The library's ClassicsFooter also shows an arrow and a progress
     * icon beside the text.
     */
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setTextColor(0xFF666666);
        onStateChanged(SmartRefreshLayout.STATE_PULL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE:
                setText("释放立即加载");
                break;
            case SmartRefreshLayout.STATE_LOADING:
                setText("正在加载...");
                break;
            case SmartRefreshLayout.STATE_FINISHED:
                setText("加载完成");
                break;
            default:
                setText("上拉加载更多");
        }
    }
}
