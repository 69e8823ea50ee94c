/*
 * Builds and fills one image page of a banner and reports taps on it. createView inflates the
 * image view and registers this holder as its click listener, bindView stores the current
 * ContentBean and loads its photo, and onClick passes that stored bean to the BannerClickListener.
 * bindView must follow createView, because it writes into the image view created there.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.AlladBean;
import com.zenlavik.bdw.bean.homepage.AlladBean.ContentBean;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

public class BannerPicViewHolder implements View.OnClickListener,BannerViewHolder<AlladBean.ContentBean>{
    private BannerClickListener listener;
    private ImageView imageView;
    private ContentBean content;

    @Override
    public void onClick(View v) {
        // Taps that come before the first bindView, or when no listener was given, do nothing.
        if (listener != null && content != null) {
            listener.onBannerClicked(content);
        }
    }

    public BannerPicViewHolder(BannerClickListener listener) {
        this.listener = listener;
    }


    @Override
    public View createView(Context context) {
        imageView = (ImageView) View.inflate(context, R.layout.item_banner_pic, null);
        imageView.setOnClickListener(this);
        return imageView;
    }

    @Override
    public void bindView(Context context, int position, ContentBean data) {
        this.content = data;
        GlideUtil.loadImage(imageView,data.photo);
    }

    public interface BannerClickListener {
        void onBannerClicked(ContentBean data);
    }
}
