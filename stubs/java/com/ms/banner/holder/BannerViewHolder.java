/*
 * Stand-in for com.ms.banner (unserved banner view): makes and fills one banner page.
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    View createView(Context context);

    /** Fills the view made by the createView call just before, for the item at position. */
    void onBind(Context context, int position, T data);
}
