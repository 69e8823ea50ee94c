package com.zenlavik.bdw.biz.personalspace.space.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

/**
 * Holder for one banner page; the view made in createView is the one bindView later fills.
 */
public class BannerImageHolder implements View.OnClickListener, BannerViewHolder<String> {
    private ImageView bannerImage;

    @Override
    public void onClick(View v) {
        // Clicking a banner image does nothing.
    }

    @Override
    public View createView(Context context) {
        bannerImage = (ImageView) View.inflate(context, R.layout.item_banner_pic, null);
        // Taps on the image reach the empty onClick above, so nothing happens.
        bannerImage.setOnClickListener(this);
        return bannerImage;
    }

    @Override
    public void bindView(Context context, int position, String url) {
        GlideUtil.loadImage(bannerImage, url);
    }
}
