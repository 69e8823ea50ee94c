/*
 * Connects PersonalPayTypeActivity's bound fields and click methods to its inflated layout. The
 * constructor finds each view, failing if a required one is missing, assigns the two fields and
 * sets debouncing click listeners. Five buttons forward to onClick, and the contacts text forwards
 * to onContacts. The clicked views are kept so that unbind can remove their listeners and clear
 * the activity's fields, and unbind may run only once.
 */
package com.zenlavik.bdw.biz.settle.pay;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PersonalPayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as cleared.
   */
  private PersonalPayTypeActivity target;

  /**
   * These view references exist only so unbind can detach their listeners.
   */
  private View wechatView;

  private View alipayView;

  private View shoppingHistoryView;

  private View phone1View;

  private View phone2View;

  private View contactsView;

  @UiThread
  public PersonalPayTypeActivity_ViewBinding(PersonalPayTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the view is missing or has the
    // wrong type.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.appt_tv_hint, "field 'tvHint'", TextView.class);
    target.sfl = Utils.findRequiredViewAsType(source, R.id.aol_sfl, "field 'sfl'", StateFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.appt_btn_wechat, "method 'onClick'");
    wechatView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open a
    // dialog or dialler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appt_btn_alipay, "method 'onClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appt_btn_shopping_history, "method 'onClick'");
    shoppingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appt_btn_phone1, "method 'onClick'");
    phone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.appt_btn_phone2, "method 'onClick'");
    phone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The contacts view is wired to onContacts, not to the shared onClick.
    view = Utils.findRequiredView(source, R.id.appt_tv_contacts, "method 'onContacts'");
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContacts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPayTypeActivity target = this.target;
    // A second unbind fails here instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.sfl = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    shoppingHistoryView.setOnClickListener(null);
    shoppingHistoryView = null;
    phone1View.setOnClickListener(null);
    phone1View = null;
    phone2View.setOnClickListener(null);
    phone2View = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
  }
}
