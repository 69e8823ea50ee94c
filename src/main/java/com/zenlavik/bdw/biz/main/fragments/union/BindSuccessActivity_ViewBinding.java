/*
 * Binds the cash button of BindSuccessActivity and routes its clicks to onClick. unbind clears the
 * field and removes the listener, and it throws if run twice.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  private View getCashView;

  @UiThread
  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_getCash, "field 'btnGetCash' and method 'onClick'");
    target.btnGetCash = Utils.castView(view, R.id.btn_getCash, "field 'btnGetCash'", Button.class);
    getCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetCash = null;

    // getCashView holds the same view as btnGetCash, so the listener can still be removed after
    // the field is cleared.
    getCashView.setOnClickListener(null);
    getCashView = null;
  }
}
