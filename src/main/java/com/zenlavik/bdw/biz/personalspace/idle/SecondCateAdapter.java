/*
 * Supplies a list-style widget with one view per second-level category, and each view shows only
 * that category's photo. getView inflates a row once, keeps its ImageView in a holder attached as
 * the view's tag, and reads the holder back when a recycled view returns. setSecondCates swaps the
 * list and redraws.
 */
package com.zenlavik.bdw.biz.personalspace.idle;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.HomeIdleBean;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

/**
 * Description :闲置二级分类
 */
public class SecondCateAdapter extends BaseAdapter {

    public Context context;
    public List<HomeIdleBean.SecondCateListBean> secondCates;

    public SecondCateAdapter(Context context, List<HomeIdleBean.SecondCateListBean> secondCates) {
        this.context = context;
        this.secondCates = secondCates;
    }

    public void setSecondCates(List<HomeIdleBean.SecondCateListBean> secondCates) {
        this.secondCates = secondCates;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return secondCates.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reassigned on every getView call, so it refers only to the row being built during that call.
     */
    SecondCateViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is stored as the tag for later reuse.
        if (convertView == null) {
            holder = new SecondCateViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_idle_catelists, null, false);
            holder.image = convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (SecondCateViewHolder) convertView.getTag();
        }

        GlideUtil.loadImage(holder.image, secondCates.get(position).getPhoto());


        return convertView;
    }

    class SecondCateViewHolder {
        ShapeImageView image;
    }
}
