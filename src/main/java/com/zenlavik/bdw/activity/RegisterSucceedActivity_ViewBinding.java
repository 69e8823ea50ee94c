/*
 * Binds RegisterSucceedActivity's fields to views found in source. Clicks on layout_sure,
 * WeChat_payment and text_Customer are routed to the activity's onClick(View), which switches on
 * the view id to pick the action. unbind may run once; it nulls the five fields and removes the
 * three listeners.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class RegisterSucceedActivity_ViewBinding implements Unbinder {
  private RegisterSucceedActivity target;

  private View viewSure;

  private View viewWechatPayment;

  private View viewCustomer;

  /**
   * Every lookup is required, so a missing view or a wrong class throws at construction time.
   */
  @UiThread
  public RegisterSucceedActivity_ViewBinding(RegisterSucceedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_sure, "field 'layoutSure' and method 'onClick'");
    target.layoutSure = Utils.castView(view, R.id.layout_sure, "field 'layoutSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textExplain = Utils.findRequiredViewAsType(source, R.id.text_Explain, "field 'textExplain'", TextView.class);
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.WeChat_payment, "field 'WeChatpayment' and method 'onClick'");
    target.WeChatpayment = Utils.castView(view, R.id.WeChat_payment, "field 'WeChatpayment'", RelativeLayout.class);
    viewWechatPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Customer_payment gets a field only, which the activity uses to hide it after payment.
    // text_Customer gets a listener but no field.
    target.Customerpayment = Utils.findRequiredViewAsType(source, R.id.Customer_payment, "field 'Customerpayment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_Customer, "method 'onClick'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws because target is cleared first. The listeners are removed because they
   * capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSure = null;
    target.textExplain = null;
    target.accountContainer = null;
    target.WeChatpayment = null;
    target.Customerpayment = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewWechatPayment.setOnClickListener(null);
    viewWechatPayment = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
  }
}
