/*
 * Butter Knife binding for QrScanActivity: the constructor finds btn_open_light, assigns it to
 * btnOpenLight and sends its clicks to onClick through a debouncing listener. unbind clears both,
 * and only one call is allowed.
 */
package com.zenlavik.bdw.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class QrScanActivity_ViewBinding implements Unbinder {
  private QrScanActivity target;
  private View view;

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the layout lacks the view, so a
    // layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_open_light, "field 'btnOpenLight' and method 'onClick'");
    target.btnOpenLight = Utils.castView(view, R.id.btn_open_light, "field 'btnOpenLight'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScanActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenLight = null;

    // Removing the listener stops the view from holding the activity through the click handler.
    view.setOnClickListener(null);
    view = null;
  }
}
