/*
 * Feeds a list of browsing records into a RecyclerView, with one row per record. The list given to
 * the constructor is held by reference, so its owner adds or clears entries and then notifies the
 * adapter. Each row is inflated from the item layout and wrapped in a BrowsingViewHolder. Its bind
 * method fills the row, and a click handler reports the row's record to the listener.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.BrowsingBean;

import java.util.List;

public class BrowsingAdapter extends RecyclerView.Adapter {
    /**
     * Receives row taps, and is also handed to every view holder this adapter creates.
     */
    BrowsingViewHolder.ItemClickListener listener;
    List<BrowsingBean.AppBean> items;
    public BrowsingAdapter(BrowsingViewHolder.ItemClickListener listener, List<BrowsingBean.AppBean> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindItem((BrowsingViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public BrowsingViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_browsing_item, parent, false);
        return new BrowsingViewHolder(view, listener);
    }


    public void bindItem(@NonNull final BrowsingViewHolder holder, final int position) {
        // A null or empty list returns early, so the holder keeps whatever it showed before.
        if (items == null || items.size() <= 0) return;
        holder.bind(items.get(position));

        // The handler is replaced on each bind, so a recycled row reports the record at the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(items.get(position));
            }
        });
    }
}
