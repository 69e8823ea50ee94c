/*
 * Injects the four row views of a BrowsingViewHolder by id and clears them again. Each lookup
 * fails if the view is missing or has another type, so the row layout must contain all four ids.
 * unbind works once: it drops the target before nulling its fields, and a second call throws
 * IllegalStateException.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BrowsingViewHolder_ViewBinding implements Unbinder {

    private BrowsingViewHolder target;

    @UiThread
    public BrowsingViewHolder_ViewBinding(BrowsingViewHolder target, View source) {
        this.target = target;

        target.shapeHead = Utils.findRequiredViewAsType(source, R.id.isd_iv_head, "field 'shapeHead'", ShapeImageView.class);
        target.watchName = Utils.findRequiredViewAsType(source, R.id.isd_tv_author, "field 'watchName'", TextView.class);
        target.watchTime = Utils.findRequiredViewAsType(source, R.id.isd_tv_pub_time, "field 'watchTime'", TextView.class);
        target.tv_browsing = Utils.findRequiredViewAsType(source, R.id.tv_browsing, "field 'tv_browsing'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrowsingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, which is what makes a repeated unbind reach the
        // check above.
        this.target = null;

        target.shapeHead = null;
        target.watchName = null;
        target.watchTime = null;
        target.tv_browsing = null;
    }
}
