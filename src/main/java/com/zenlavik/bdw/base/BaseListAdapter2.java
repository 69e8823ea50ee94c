package com.zenlavik.bdw.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list the subclass supplies (and may change between notifications).
 */
public abstract class BaseListAdapter2 extends BaseAdapter {

    public abstract List getItems();

    @Override
    public int getCount() {
        List items = getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
