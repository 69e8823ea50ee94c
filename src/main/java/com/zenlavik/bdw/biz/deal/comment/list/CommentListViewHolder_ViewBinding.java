/*
 * Butter Knife binding for a comment row: the constructor looks up the six required views in the
 * row and assigns them to the holder's fields, and unbind() sets them back to null.
 * ButterKnife.bind in the holder uses this class. Any row layout used with the holder must contain
 * every id with a compatible view type.
 */
package com.zenlavik.bdw.biz.deal.comment.list;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.RatingBar;

public class CommentListViewHolder_ViewBinding implements Unbinder
{
    private CommentListViewHolder target;

    @UiThread
    public CommentListViewHolder_ViewBinding(CommentListViewHolder target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, so a
        // mismatch fails when the holder is created and not when it is bound.
        target.igcIvHead = Utils.findRequiredViewAsType(source, R.id.igc_iv_head, "field 'igcIvHead'", ShapeImageView.class);
        target.igcTvName = Utils.findRequiredViewAsType(source, R.id.igc_tv_name, "field 'igcTvName'", TextView.class);
        target.igcRbStar = Utils.findRequiredViewAsType(source, R.id.igc_rb_star, "field 'igcRbStar'", RatingBar.class);
        target.igcTvContent = Utils.findRequiredViewAsType(source, R.id.igc_tv_content, "field 'igcTvContent'", TextView.class);
        // Only ViewGroup is required, so any container view type works in the layout.
        target.vgImageContainer = Utils.findRequiredViewAsType(source, R.id.igc_wl, "field 'vgImageContainer'", ViewGroup.class);
        target.igcTvDate = Utils.findRequiredViewAsType(source, R.id.igc_tv_date, "field 'igcTvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentListViewHolder target = this.target;
        // A second unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the holder stop holding its views after unbinding.
        target.igcIvHead = null;
        target.igcTvName = null;
        target.igcRbStar = null;
        target.igcTvContent = null;
        target.vgImageContainer = null;
        target.igcTvDate = null;
    }
}
