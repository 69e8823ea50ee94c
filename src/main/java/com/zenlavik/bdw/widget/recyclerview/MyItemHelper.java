package com.zenlavik.bdw.widget.recyclerview;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper whose long-press dragging can be switched on and off.
 */
public class MyItemHelper extends ItemTouchHelper {

    private final MyTouchCallback callback;

    public MyItemHelper(MyTouchCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setDragEnabled(boolean enabled) {
        callback.setDragEnabled(enabled);
    }
}
