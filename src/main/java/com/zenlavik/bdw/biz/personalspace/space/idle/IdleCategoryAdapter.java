/*
 * Shows second-level idle categories as tappable labels and opens PublishIdleActivity with the
 * tapped category's id. The list comes from the caller and is replaced as a whole by
 * setCategories, which redraws every row.
 */
package com.zenlavik.bdw.biz.personalspace.space.idle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.IdleCateListBean;
import com.zenlavik.bdw.biz.publish.idle.PublishIdleActivity;

import java.util.List;

public class IdleCategoryAdapter extends RecyclerView.Adapter<IdleCategoryAdapter.CategoryViewHolder> {

    Context context;
    List<IdleCateListBean> categories;

    public IdleCategoryAdapter(Context context, List<IdleCateListBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Replaces the reference rather than copying it, so later changes to the passed list appear
     * only after another notify call.
     */
    public void setCategories(List<IdleCateListBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the header-tab item layout, and the label is found at scroll_item.
        View view = LayoutInflater.from(context).inflate(R.layout.item_biz_header_tabs, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        holder.titleView.setText(categories.get(position).getCate_name());
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the click uses whatever
                // category sat at that index at bind time.
                PublishIdleActivity.start(v.getContext(), categories.get(position).getCate_id());
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the current list, so that list must not be null.
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.scroll_item);
        }
    }

}
