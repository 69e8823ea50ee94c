/*
 * Butter Knife binding for AudioViewHolder, used when ButterKnife.bind is called in its
 * constructors. The constructor looks up the seven annotated views by id and stores them in the
 * holder's fields. unbind clears those fields.
 */
package com.zenlavik.bdw.biz.personalspace.space.audio;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class AudioViewHolder_ViewBinding implements Unbinder {
    private AudioViewHolder target;

    @UiThread
    public AudioViewHolder_ViewBinding(AudioViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or has the wrong type; the quoted field name appears in
        // that error.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.isa_iv_pic, "field 'ivPic'", ShapeImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.isa_tv_title, "field 'tvTitle'", TextView.class);
        target.tvListen = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'tvListen'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvListen = null;
        target.tvZan = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.iv_status = null;
    }
}
