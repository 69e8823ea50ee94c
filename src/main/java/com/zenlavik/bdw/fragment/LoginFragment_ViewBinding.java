/*
 * Wires the login screen's views into a LoginFragment and routes their clicks to it, then undoes
 * all of that on request. The constructor looks up each view by id in the inflated source tree and
 * stores it in the fragment's matching field. For clickable views it also installs a debounced
 * listener that forwards to the fragment's single onViewClicked(View) handler. The clickable views
 * are kept here as well, so unbind() can strip their listeners after nulling the fragment's
 * fields. unbind() may run only once per binding, after the constructor.
 */
package com.zenlavik.bdw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.countdownview.CountdownView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; cleared by unbind(), which also uses it to detect a second
   * call.
   */
  private LoginFragment target;

  /**
   * Views that carry a listener are held here separately, because unbind() must reach them to
   * remove the listener even after the fragment's fields have been nulled.
   */
  private View imgIsInvisibleView;

  private View tvForgetCodeView;

  private View layoutLoginView;

  private View layoutCourseView;

  private View tvQqLoginView;

  private View tvWxLoginView;

  private View tvWbLoginView;

  private View tvSendCodeView;

  private View layoutLogin2View;

  private View tvAcceptSecretsView;

  private View tvAcceptServiceView;

  private View tvRegisterView;

  /**
   * Runs on the UI thread against an already inflated view tree. A missing id or a view of the
   * wrong class makes the Butter Knife lookup throw, and the quoted field or method description
   * ends up in that error message, so a layout change surfaces here at bind time instead of as a
   * later null.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Reused scratch holder for views that need both a field assignment and a click listener.
    View view;
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", RelativeLayout.class);
    target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_input_phone, "field 'tvInputPhone'", ClearableEditText.class);
    target.tvInputPass = Utils.findRequiredViewAsType(source, R.id.tv_input_pass, "field 'tvInputPass'", ClearableEditText.class);
    // Two-step pattern for clickable views: find the plain View first, cast it to the field's
    // type, keep the uncast View for unbinding, then attach the listener.
    view = Utils.findRequiredView(source, R.id.img_is_invisible, "field 'imgIsInvisible' and method 'onViewClicked'");
    target.imgIsInvisible = Utils.castView(view, R.id.img_is_invisible, "field 'imgIsInvisible'", ImageView.class);
    imgIsInvisibleView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap does not fire onViewClicked twice. The handler must tell
    // the source apart by the view passed in, since all twelve listeners share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onViewClicked'");
    target.tvForgetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    tvForgetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login, "field 'layoutLogin' and method 'onViewClicked'");
    target.layoutLogin = Utils.castView(view, R.id.layout_login, "field 'layoutLogin'", TextView.class);
    layoutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_course, "field 'layoutCourse' and method 'onViewClicked'");
    target.layoutCourse = Utils.castView(view, R.id.layout_course, "field 'layoutCourse'", TextView.class);
    layoutCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "field 'tvQqLogin' and method 'onViewClicked'");
    target.tvQqLogin = Utils.castView(view, R.id.tv_qq_login, "field 'tvQqLogin'", ImageView.class);
    tvQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onViewClicked'");
    target.tvWxLogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'", ImageView.class);
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb_login, "field 'tvWbLogin' and method 'onViewClicked'");
    target.tvWbLogin = Utils.castView(view, R.id.tv_wb_login, "field 'tvWbLogin'", ImageView.class);
    tvWbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers and inputs are only assigned, with no listener, so they need no entry among
    // the held views.
    target.layoutLoginGroup = Utils.findRequiredViewAsType(source, R.id.layout_login_group, "field 'layoutLoginGroup'", LinearLayout.class);
    target.layoutLoginPassword = Utils.findRequiredViewAsType(source, R.id.layout_login_password, "field 'layoutLoginPassword'", LinearLayout.class);
    target.layoutLoginMsg = Utils.findRequiredViewAsType(source, R.id.layout_login_msg, "field 'layoutLoginMsg'", LinearLayout.class);
    target.tvInputPhoneMsg = Utils.findRequiredViewAsType(source, R.id.tv_input_phone_msg, "field 'tvInputPhoneMsg'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTime is bound as the custom CountdownView type, so the layout must declare that class at
    // this id for the cast to pass.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownView.class);
    target.tvInputCode = Utils.findRequiredViewAsType(source, R.id.tv_input_code, "field 'tvInputCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_login_2, "field 'layoutLogin2' and method 'onViewClicked'");
    target.layoutLogin2 = Utils.castView(view, R.id.layout_login_2, "field 'layoutLogin2'", TextView.class);
    layoutLogin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept_secrets, "field 'tvAcceptSecrets' and method 'onViewClicked'");
    target.tvAcceptSecrets = Utils.castView(view, R.id.tv_accept_secrets, "field 'tvAcceptSecrets'", TextView.class);
    tvAcceptSecretsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept_service, "field 'tvAcceptService' and method 'onViewClicked'");
    target.tvAcceptService = Utils.castView(view, R.id.tv_accept_service, "field 'tvAcceptService'", TextView.class);
    tvAcceptServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_register has a click handler but no fragment field, so only the listener and the held
    // view are set up.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Marked CallSuper so any subclass overriding it must still run this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind(), or one after clearing, fails fast here instead of hitting nulls further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any later call.
    this.target = null;

    // Nulling the fields lets the fragment outlive its view tree without holding on to destroyed
    // views.
    target.accountContainer = null;
    target.tvInputPhone = null;
    target.tvInputPass = null;
    target.imgIsInvisible = null;
    target.tvForgetCode = null;
    target.layoutLogin = null;
    target.layoutCourse = null;
    target.tvQqLogin = null;
    target.tvWxLogin = null;
    target.tvWbLogin = null;
    target.layoutLoginGroup = null;
    target.layoutLoginPassword = null;
    target.layoutLoginMsg = null;
    target.tvInputPhoneMsg = null;
    target.tvSendCode = null;
    target.tvTime = null;
    target.tvInputCode = null;
    target.layoutLogin2 = null;
    target.tvAcceptSecrets = null;
    target.tvAcceptService = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener's captured target.
    imgIsInvisibleView.setOnClickListener(null);
    imgIsInvisibleView = null;
    tvForgetCodeView.setOnClickListener(null);
    tvForgetCodeView = null;
    layoutLoginView.setOnClickListener(null);
    layoutLoginView = null;
    layoutCourseView.setOnClickListener(null);
    layoutCourseView = null;
    tvQqLoginView.setOnClickListener(null);
    tvQqLoginView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
    tvWbLoginView.setOnClickListener(null);
    tvWbLoginView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    layoutLogin2View.setOnClickListener(null);
    layoutLogin2View = null;
    tvAcceptSecretsView.setOnClickListener(null);
    tvAcceptSecretsView = null;
    tvAcceptServiceView.setOnClickListener(null);
    tvAcceptServiceView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
