/*
 * RecyclerView adapter base for one item layout: it keeps its own copy of the items, inflates
 * getItemLayoutId for each holder, stores the position's item in the holder with setData, then
 * calls onBindItem so subclasses fill the views. Position lookups return null out of range rather
 * than throwing.
 */
package com.zenlavik.bdw.base.base.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.bean.homepage.TabBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseListViewHolder> extends RecyclerView.Adapter {

    protected List<T> items = new ArrayList<>();
    protected List<TabBean> tabs = new ArrayList<>();

    protected abstract int getItemLayoutId();

    public abstract VH createViewHolder(View itemView);

    public abstract void onBindItem(VH viewHolder, int position, List<Object> payloads);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked casts assume every holder came from createViewHolder, which holds because
        // onCreateViewHolder builds all of them.
        bindItem((VH) holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((VH) holder, position, payloads);
    }

    private LayoutInflater inflater = null;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        // Cached from the first parent's context and reused for all later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return createViewHolder(inflater.inflate(getItemLayoutId(), parent, false));
    }

    public void bindItem(VH viewHolder, int position) {
        // setData runs before onBindItem, so the subclass can read the holder's data; this path
        // passes null payloads.
        viewHolder.setData(getItem(position));
        onBindItem(viewHolder, position, null);
    }

    public void bindItemWithPayloads(VH viewHolder, int position, List<Object> payloads) {
        viewHolder.setData(getItem(position));
        onBindItem(viewHolder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public T getItem(int position) {
        // Example: with 3 items, position 3 or -1 gives null.
        return isValidPosition(position) ? items.get(position) : null;
    }

    public boolean isValidPosition(int index) {
        return index >= 0 && index < items.size();
    }

    public int getPosition(T item) {
        // Uses equals, so the first equal item wins; returns -1 when absent.
        return items.indexOf(item);
    }

    public T removeItem(int index) {
        // Removes without notifying, so the caller must issue the matching notify call.
        return isValidPosition(index) ? items.remove(index) : null;
    }

    public void setItems(List<T> items) {
        // A null list is ignored and leaves the current items; otherwise the contents are copied,
        // so later changes to the passed list do not show.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setItems, this always notifies, even when already empty.
     */
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
