/*
 * Pager adapter that shows album photos, one PhotoPageView per page. Every page shares the click
 * listener given to the constructor and is bound to the URL of the photo at its position, and the
 * page count is the size of the photos list.
 */
package com.zenlavik.bdw.dialog.album;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.bean.space.AlbumBean;
import com.zenlavik.bdw.dialog.photo.PhotoPageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public class AlbumAdapter extends RecyclePagerAdapter {

    private List<AlbumBean.DataBean.PhotoBean> photos = new ArrayList<>();
    private View.OnClickListener clickListener;

    AlbumAdapter(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders come from createViewHolder, which returns PhotoPageView, so this cast holds
        // unless a subclass overrides that method with another type.
        bindPhoto((PhotoPageView) holder, position);
    }

    public PhotoPageView createViewHolder(ViewGroup viewPager, int viewType) {
        return new PhotoPageView(viewPager, clickListener);
    }

    public void bindPhoto(PhotoPageView holder, int position) {
        // The position must be inside photos; a null or empty URL leaves the page blank.
        holder.setImageUrl(photos.get(position).getUrl());
    }
}
