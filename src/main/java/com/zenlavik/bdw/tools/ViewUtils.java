package com.zenlavik.bdw.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Fills a container with square thumbnails of image URLs.
 */
public class ViewUtils {

    public interface OnPicClickListener {
        /**
         * urls are all pictures of the container, url the one tapped.
         */
        void onPicClick(List<String> urls, String url);
    }

    /**
     * One sizeDp square image per URL; the container is hidden when there are none.
     */
    public static void setImages(ViewGroup container, final List<String> urls, int sizeDp, final OnPicClickListener listener) {
        container.removeAllViews();
        if (urls == null || urls.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        int size = SizeUtils.dp2px(container.getContext(), sizeDp);
        int margin = SizeUtils.dp2px(container.getContext(), 4);
        for (final String url : urls) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
            params.setMargins(0, 0, margin, margin);
            container.addView(image, params);
            GlideUtil.loadImage(image, url);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onPicClick(urls, url);
                }
            });
        }
    }
}
