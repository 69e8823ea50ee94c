/*
 * Common holder type for the load-more adapter, shared by its footer holder and subclasses' item
 * holders.
 */
package com.zenlavik.bdw.base.base.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseLoadMoreViewHolder extends RecyclerView.ViewHolder {

    public BaseLoadMoreViewHolder(View itemView) {
        super(itemView);
    }
}
