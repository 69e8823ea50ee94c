/*
 * Binds the six PasswordSetActivity views, two buttons and four text fields, by id and clears them
 * on unbind, which may be called only once.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PasswordSetActivity_ViewBinding implements Unbinder {
  private PasswordSetActivity target;

  @UiThread
  public PasswordSetActivity_ViewBinding(PasswordSetActivity target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if the id is absent or the view is not the expected
    // Button or EditText type.
    target.btnGetVerify = Utils.findRequiredViewAsType(source, R.id.btn_getVerify, "field 'btnGetVerify'", Button.class);
    target.edtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'edtPsw'", EditText.class);
    target.edtPsw2 = Utils.findRequiredViewAsType(source, R.id.edt_psw2, "field 'edtPsw2'", EditText.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.edtVerify = Utils.findRequiredViewAsType(source, R.id.edt_verify, "field 'edtVerify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordSetActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.btnGetVerify = null;
    target.edtPsw = null;
    target.edtPsw2 = null;
    target.btnDone = null;
    target.edtPhoneNumber = null;
    target.edtVerify = null;
  }
}
