package com.zenlavik.bdw.view.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView builds the page's view, then bindView fills it with the item at
 * position.
 */
public interface BannerViewHolder<T> {

    View createView(Context context);

    void bindView(Context context, int position, T data);
}
