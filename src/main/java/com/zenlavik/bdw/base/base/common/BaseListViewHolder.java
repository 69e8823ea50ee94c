/*
 * Holder base that keeps the item bound to its row in data, assigned by the list adapter before
 * each bind.
 */
package com.zenlavik.bdw.base.base.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseListViewHolder<T> extends RecyclerView.ViewHolder {

    protected T data;

    public BaseListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called before every bind, so data reflects the current position, or null for an out-of-range
     * one.
     */
    public void setData(T data) {
        this.data = data;
    }
}
