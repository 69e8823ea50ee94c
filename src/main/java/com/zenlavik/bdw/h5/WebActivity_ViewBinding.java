/*
 * Connects the close button in the WebActivity layout to onCloseClick. A debouncing click listener
 * is used, so taps that come very close together do not close the screen twice. unbind removes the
 * listener and releases both references, and calling it a second time throws.
 */
package com.zenlavik.bdw.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View closeView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no close button; the text names the method that was being bound.
    view = Utils.findRequiredView(source, R.id.h5help_ibtn_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a repeated unbind is reported instead of working on fields that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
