/*
 * Recyclable pager page that holds a single PhotoView. The view is inflated once per holder and
 * reused for later URLs.
 */
package com.zenlavik.bdw.dialog.photo;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;

public class PhotoPageView extends RecyclePagerAdapter.ViewHolder {

    private PhotoView photoView;

    public PhotoPageView(ViewGroup parent, View.OnClickListener clickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_photos, parent, false));
        // The root of item_common_photos must be a PhotoView for this cast to succeed.
        photoView = (PhotoView) itemView;
        photoView.enable();
        photoView.setOnClickListener(clickListener);
    }

    public void setImageUrl(String url) {
        // Clearing first stops a recycled page from showing the previous photo while the new one
        // loads or when the URL is empty.
        photoView.setImageDrawable(null);
        if (!StringUtils.isNullOrEmpty(url))
            GlideUtil.loadImage(photoView,url);

    }
}
