/*
 * Binds the WebView and back icon of an ExtralWebActivity to its fields and clears them again in
 * unbind. Both lookups throw if the id is missing or the view has another type. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ExtralWebActivity_ViewBinding implements Unbinder {
  private ExtralWebActivity target;

  @UiThread
  public ExtralWebActivity_ViewBinding(ExtralWebActivity target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.ext_web, "field 'progressWebView'", WebView.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.agd_iv_back, "field 'back_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtralWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWebView = null;
    target.back_img = null;
  }
}
