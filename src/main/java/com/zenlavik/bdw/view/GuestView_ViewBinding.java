/*
 * Butter Knife binding for GuestView: the constructor looks up tvGuest and sivSplash in source and
 * assigns them to guest and splash, failing if either view is missing or has the wrong type;
 * unbind clears both fields.
 */
package com.zenlavik.bdw.view;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class GuestView_ViewBinding implements Unbinder {
  private GuestView target;

  @UiThread
  public GuestView_ViewBinding(GuestView target, View source) {
    this.target = target;

    target.guest = Utils.findRequiredViewAsType(source, R.id.tvGuest, "field 'guest'", TextView.class);
    target.splash = Utils.findRequiredViewAsType(source, R.id.sivSplash, "field 'splash'", ShapeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestView target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guest = null;
    target.splash = null;
  }
}
