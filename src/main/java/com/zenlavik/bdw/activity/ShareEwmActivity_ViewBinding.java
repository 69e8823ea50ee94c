/*
 * Butter Knife binding for ShareEwmActivity: the constructor finds each of the five views by id in
 * source and assigns it to the matching field, and unbind clears them again.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, naming the field in
 * its message. unbind works once; a second call throws because target is already null.
 */
package com.zenlavik.bdw.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ShareEwmActivity_ViewBinding implements Unbinder {
  private ShareEwmActivity target;

  @UiThread
  public ShareEwmActivity_ViewBinding(ShareEwmActivity target, View source) {
    this.target = target;

    target.img_ewm = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'img_ewm'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveBtn'", Button.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'img_head'", ShapeImageView.class);
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareEwmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_ewm = null;
    target.tv_title = null;
    target.saveBtn = null;
    target.img_head = null;
    target.all_ll = null;
  }
}
