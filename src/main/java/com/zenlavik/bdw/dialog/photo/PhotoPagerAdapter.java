/*
 * Pager adapter over image URLs. Each page is a PhotoPageView that shares one click listener.
 * setUrls replaces the whole list and refreshes the pager.
 */
package com.zenlavik.bdw.dialog.photo;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class PhotoPagerAdapter extends RecyclePagerAdapter {

    /**
     * The adapter keeps its own list, so later changes to the caller's list do not reach the pager
     * until setUrls runs again.
     */
    private List<String> urls = new ArrayList<>();

    private View.OnClickListener clickListener;

    PhotoPagerAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders come from createViewHolder, which creates PhotoPageView, so this cast holds
        // unless a subclass changes that.
        bindPhoto((PhotoPageView) holder, position);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public PhotoPageView createViewHolder(ViewGroup viewPager, int viewType) {
        return new PhotoPageView(viewPager, clickListener);
    }

    public void bindPhoto(PhotoPageView holder, int position) {
        holder.setImageUrl(urls.get(position));
    }

    public void setUrls(List<String> list) {
        // A null list is ignored and the current pages stay.
        if (list != null) {
            urls.clear();
            urls.addAll(list);
            notifyDataSetChanged();
        }
    }
}
