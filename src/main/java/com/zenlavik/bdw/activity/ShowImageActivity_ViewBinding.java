/*
 * Binds the three view fields of ShowImageActivity to views looked up by id under a given root,
 * and clears them on unbind. The lookup throws when an id is missing or its view has the wrong
 * type. Because unbind nulls its target first, a second call throws instead of clearing the fields
 * again.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
    this.target = target;

    // The field linearLayout is bound to R.id.picture_ly; in the same way, button is bound to
    // apg_btn_submit and tvTips to tips.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.picture_ly, "field 'linearLayout'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tvTips'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.apg_btn_submit, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.linearLayout = null;
    target.tvTips = null;
    target.button = null;
  }
}
