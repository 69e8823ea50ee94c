/*
 * Lists the goods that can be bought with points in a RecyclerView, leaving out the first one.
 * Each adapter position maps to index position + 1 in the shared items list, and the count is one
 * less than the list size, which matches MyIntegralActivity showing items.get(0) in its header.
 * Each row is an IntegralViewHolder on item_myintegral_goods, and taps go to the
 * IntegralItemClickListener.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.goods.IntegralGoosdBean;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter{
    private IntegralViewHolder.IntegralItemClickListener listener;
    /**
     * The same list object that MyIntegralActivity appends pages to; the constructor stores the
     * reference it is given.
     */
    private List<IntegralGoosdBean.ListBean> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((IntegralViewHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent,viewType);
    }

    public IntegralAdapter(IntegralViewHolder.IntegralItemClickListener listener, List<IntegralGoosdBean.ListBean> items) {
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    public IntegralViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myintegral_goods, parent, false);
        IntegralViewHolder holder = new IntegralViewHolder(view, listener);
        return holder;
    }

    public void bindHolder(@NonNull IntegralViewHolder holder, final int position) {
        if (items != null && items.size() > 0) {
            // Example: with five items, positions 0 to 3 show indices 1 to 4.
            holder.bindItem(items.get(position + 1));
            // Replaces the listener that IntegralViewHolder set on itemView in its constructor, so
            // a row tap reaches onItemClicked with the item at position + 1 and the adapter
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(items.get(position + 1), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size()-1;
    }
}
