/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, unserved): a header line of text
 * that tells the pull-down state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    /**
     * This header shows text only. The library's ClassicsHeader also shows an arrow, a progress
     * icon and a last-update time line.
     */
    public ClassicsHeader(Context context) {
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
                setText("释放立即刷新");
                break;
            case SmartRefreshLayout.STATE_LOADING:
                setText("正在刷新...");
                break;
            case SmartRefreshLayout.STATE_FINISHED:
                setText("刷新完成");
                break;
            default:
                setText("下拉可以刷新");
        }
    }
}
