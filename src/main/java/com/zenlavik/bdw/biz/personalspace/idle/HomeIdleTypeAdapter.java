/*
 * Feeds a RecyclerView with one row per category entry, and each row shows the entry's photo and
 * title. The platform's onCreateViewHolder and onBindViewHolder only forward to
 * createItemViewHolder and bindItemView, which do the inflating and the binding. The category list
 * is held by reference and swapped through setCateList, which redraws every row.
 */
package com.zenlavik.bdw.biz.personalspace.idle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.HomeIdleBean;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

/**
 * Description :闲置类型
 */
public class HomeIdleTypeAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<HomeIdleBean.CateListBean> cateList;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place rows are built, so every
        // holder this adapter receives is a HomeIdleTypeViewHolder.
        bindItemView((HomeIdleTypeViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public HomeIdleTypeAdapter(Context context, List<HomeIdleBean.CateListBean> cateList) {
        this.context = context;
        this.cateList = cateList;
    }

    public void setCateList(List<HomeIdleBean.CateListBean> cateList) {
        this.cateList = cateList;
        // Refreshes all rows at once, since no per-item difference is worked out between the old
        // list and the new one.
        notifyDataSetChanged();
    }

    @NonNull
    public HomeIdleTypeViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_idle_type, parent, false);
        return new HomeIdleTypeViewHolder(view);
    }

    public void bindItemView(@NonNull HomeIdleTypeViewHolder holder, int position) {
        GlideUtil.loadImage(holder.image, cateList.get(position).getPhoto());
        holder.title.setText(cateList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return cateList.size();
    }

    class HomeIdleTypeViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;

        public HomeIdleTypeViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv);
            title = view.findViewById(R.id.tv_title);
        }
    }

}
