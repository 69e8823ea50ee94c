/*
 * Lists categories on the part-time publishing screen. The list is read once from TempInfoCache
 * when the adapter is built. Each row shows one category's name as a title, plus a GridView filled
 * by a fresh PublishCateAdapter over that same list.
 */
package com.zenlavik.bdw.biz.publish.parttime;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.cache.TempInfoCache;

import java.util.List;

public class PublishPartTimeAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<LibraryCateBean.CateListBean> cates;//最外层的标签

    public PublishPartTimeAdapter(Context context) {
        this.context = context;
        // getItemCount and every bind use this one reference, read here at construction.
        cates = TempInfoCache.getParttimejobCateList(context);//兼职招聘
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_publish_parttime,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.titleView.setText(cates.get(position).name);
        // A new grid adapter is built on each bind, which replaces whatever a recycled row held.
        // It gets the whole list, so 5 categories give 5 rows, each with a 5-cell grid.
        viewHolder.cateGrid.setAdapter(new PublishCateAdapter(context,cates));//GridView的适配器

        // A new listener is set on each bind, replacing the one left from the row's previous
        // position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("这里是点击每一行item的响应事件","45546654");
            }
        });

    }

    @Override
    public int getItemCount() {
        return cates.size();
    }

    /**
     * Caches the title view and the category grid so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private GridView cateGrid;
        public ViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.pd_title);//标题
            cateGrid = (GridView) itemView.findViewById(R.id.pd_cate);//标签（网格）
        }
    }
}
