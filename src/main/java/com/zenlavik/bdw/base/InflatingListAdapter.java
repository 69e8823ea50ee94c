package com.zenlavik.bdw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items; subclasses inflate their rows with inflater in getView.
 */
public abstract class InflatingListAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    private final List<T> items = new ArrayList<>();

    public InflatingListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The adapter's own list; changes to it show after notifyDataSetChanged.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the items with a copy of the list (null clears them).
     */
    public void setItems(List<T> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with the single item.
     */
    public void setData(T item) {
        items.clear();
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying.
     */
    public void addItem(T item) {
        items.add(item);
    }

    /**
     * Removes without notifying.
     */
    public void removeItem(int position) {
        items.remove(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
