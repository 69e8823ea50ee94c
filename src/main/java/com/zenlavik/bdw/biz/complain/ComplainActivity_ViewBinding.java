/*
 * Connects ComplainActivity's @BindView fields and its submit handler to views in the inflated
 * layout, and disconnects them again. The constructor looks up each id in source, and each
 * required lookup names the affected field in its error when the id is missing. unbind nulls the
 * same fields, removes the click listener and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.zenlavik.bdw.biz.complain;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View submitView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.sfl = Utils.findRequiredViewAsType(source, R.id.acd_sfl, "field 'sfl'", StateFrameLayout.class);
    target.vAlertContainer = Utils.findRequiredView(source, R.id.ipha_container, "field 'vAlertContainer'");
    target.vgComplain = Utils.findRequiredViewAsType(source, R.id.acd_complain_container, "field 'vgComplain'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.acd_btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = view;
    // Kept so that unbind can remove the listener after target.btnSubmit has been nulled.
    submitView = view;
    // The debouncing listener cuts down repeated submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfl = null;
    target.vAlertContainer = null;
    target.vgComplain = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
