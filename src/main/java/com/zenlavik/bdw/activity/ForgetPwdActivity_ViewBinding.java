/*
 * Binds the phone and code inputs, the two buttons, the countdown and the tip of a
 * ForgetPwdActivity to its fields, and sends clicks on both buttons to its onViewClicked. Each
 * clickable view is also kept here so unbind can remove its listener after nulling the activity's
 * fields.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.countdownview.CountdownView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Listener-bearing views, kept only for unbind.
   */
  private View getCodeView;
  private View getNewPwdView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'", ClearableEditText.class);
    target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'", ClearableEditText.class);
    // Both buttons share onViewClicked, which receives the tapped view and so can tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_get_new_code, "field 'tvGetNewCode' and method 'onViewClicked'");
    target.tvGetNewCode = Utils.castView(view, R.id.tv_get_new_code, "field 'tvGetNewCode'", TextView.class);
    getCodeView = view;
    // Debouncing ignores a second tap until the main thread re-enables clicks, so one quick double
    // tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_get_new_pwd, "field 'layoutGetNewPwd' and method 'onViewClicked'");
    target.layoutGetNewPwd = Utils.castView(view, R.id.layout_get_new_pwd, "field 'layoutGetNewPwd'", TextView.class);
    getNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    // tv_time must be a CountdownView in the layout, or the cast inside findRequiredViewAsType
    // throws.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInputPhone = null;
    target.tvInputCode = null;
    target.tvGetNewCode = null;
    target.layoutGetNewPwd = null;
    target.accountContainer = null;
    target.tvTime = null;
    target.tvTip = null;

    // Removing the listeners drops the anonymous classes that hold the activity; after that the
    // views themselves are released.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    getNewPwdView.setOnClickListener(null);
    getNewPwdView = null;
  }
}
