/*
 * Lists the search result categories from a SearchInfoBean. Each row shows the category name, a
 * 1-based rank and a nested list of that category's results. Binding a row builds a fresh
 * SearchInfoAdapter2 for its results. Tapping the row's more view posts a SEARCH_TYPE event
 * carrying the category type on the default EventBus.
 */
package com.zenlavik.bdw.biz.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.search.SearchInfoBean;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

public class SearchInfoAdapter extends RecyclerView.Adapter {

    Context context;
    SearchInfoBean data;
    /**
     * Overwritten on every bind, so it points to the nested adapter of the last row bound, not of
     * any fixed row.
     */
    SearchInfoAdapter2 resultAdapter;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchInfoViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SearchInfoAdapter(Context context, SearchInfoBean data) {
        this.context = context;
        this.data = data;
    }


    public void setData(SearchInfoBean data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    public SearchInfoViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_info, parent, false);
        return new SearchInfoViewHolder(view);
    }

    public void bindViewHolder(@NonNull SearchInfoViewHolder holder, int position) {

        // The type is fixed when the row is bound, so a more click posts the code of the category
        // shown at that moment.
        int type = data.getList().get(position).getType();
        String name = data.getList().get(position).getName();
        holder.titleView.setText(name);
        // Position is zero-based, so the first category reads "1".
        holder.numberView.setText((position + 1) + "");
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(EventAction.SEARCH_TYPE, type));
            }
        });
        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // holder had.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.listView.setLayoutManager(manager);
        resultAdapter = new SearchInfoAdapter2(data.getList().get(position).getResult(), context, type);
        holder.listView.setAdapter(resultAdapter);
    }


    @Override
    public int getItemCount() {
        return data.getList().size();
    }

    class SearchInfoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView numberView;
        TextView moreView;
        RecyclerView listView;

        public SearchInfoViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
            moreView = (TextView) itemView.findViewById(R.id.tv_more);
            listView = (RecyclerView) itemView.findViewById(R.id.ll_search_list);
        }
    }


}
