/*
 * Connects the iv_save view of ShareQrCodeActivity to its savePic method and detaches it again on
 * unbind. The constructor finds the required view, keeps it in saveView, and sets a
 * DebouncingOnClickListener that calls savePic; that listener ignores taps that follow one another
 * too quickly. unbind removes the listener and the reference, and it throws if called twice.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ShareQrCodeActivity_ViewBinding implements Unbinder {
  private ShareQrCodeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View saveView;

  @UiThread
  public ShareQrCodeActivity_ViewBinding(final ShareQrCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'savePic'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // savePic is package-private, so this call works only because the binding is in the same
        // package as the activity.
        target.savePic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw before saveView, which is already null by
    // then, is touched.
    this.target = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
