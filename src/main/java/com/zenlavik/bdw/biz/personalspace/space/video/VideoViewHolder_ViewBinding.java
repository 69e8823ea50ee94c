/*
 * Binding helper for VideoViewHolder. The constructor looks up the four required views in source
 * by id and writes them into the holder's package-visible fields. unbind clears those fields and
 * drops its reference to the holder.
 */
package com.zenlavik.bdw.biz.personalspace.space.video;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class VideoViewHolder_ViewBinding implements Unbinder {
  private VideoViewHolder target;

  @UiThread
  public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the message names the field.
    target.isvIvPic = Utils.findRequiredViewAsType(source, R.id.isv_iv_pic, "field 'isvIvPic'", ShapeImageView.class);
    target.isvTvTitle = Utils.findRequiredViewAsType(source, R.id.isv_tv_title, "field 'isvTvTitle'", TextView.class);
    target.isvTvCateName = Utils.findRequiredViewAsType(source, R.id.isv_tv_cate_name, "field 'isvTvCateName'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isvIvPic = null;
    target.isvTvTitle = null;
    target.isvTvCateName = null;
    target.tv_detail = null;
  }
}
