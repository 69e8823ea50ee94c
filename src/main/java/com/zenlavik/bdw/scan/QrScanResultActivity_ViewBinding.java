/*
 * Butter Knife binding for QrScanResultActivity that finds tv_scan_result as a TextView for
 * tvResult and clears it on unbind, which may run only once.
 */
package com.zenlavik.bdw.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class QrScanResultActivity_ViewBinding implements Unbinder {
  private QrScanResultActivity target;

  @UiThread
  public QrScanResultActivity_ViewBinding(QrScanResultActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a TextView.
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_scan_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScanResultActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
  }
}
