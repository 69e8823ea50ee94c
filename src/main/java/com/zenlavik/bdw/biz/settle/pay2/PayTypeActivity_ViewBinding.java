/*
 * Connects the three buttons of the pay type screen to its onClick method and undoes that on
 * unbind. Each view is kept in a field only so unbind can remove its listener.
 */
package com.zenlavik.bdw.biz.settle.pay2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  private View wechatButton;

  private View alipayButton;

  private View contractButton;

  @UiThread
  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apt_btn_wechat, "method 'onClick'");
    wechatButton = view;
    // The debouncing listener passes the clicked view to target.onClick, where its id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apt_btn_alipay, "method 'onClick'");
    alipayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appt_btn_contract, "method 'onClick'");
    contractButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is rejected because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    wechatButton.setOnClickListener(null);
    wechatButton = null;
    alipayButton.setOnClickListener(null);
    alipayButton = null;
    contractButton.setOnClickListener(null);
    contractButton = null;
  }
}
