/*
 * Wires the eight views of BankAddActivity's layout into its fields and clears them again on
 * unbind. The constructor looks up each id in source and fails if a view is missing or of another
 * type. unbind may run once, after which the fields are null.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BankAddActivity_ViewBinding implements Unbinder {
  private BankAddActivity target;

  @UiThread
  public BankAddActivity_ViewBinding(BankAddActivity target, View source) {
    // target is kept so unbind clears the same instance, and its null value marks that bindings
    // were already cleared.
    this.target = target;

    target.edtCardId = Utils.findRequiredViewAsType(source, R.id.edt_cardId, "field 'edtCardId'", EditText.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tvCardName'", TextView.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idCard, "field 'edtIdCard'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.edtVerify = Utils.findRequiredViewAsType(source, R.id.edt_verify, "field 'edtVerify'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnGetVerify = Utils.findRequiredViewAsType(source, R.id.btn_getVerify, "field 'btnGetVerify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAddActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCardId = null;
    target.tvCardName = null;
    target.edtIdCard = null;
    target.edtName = null;
    target.edtPhoneNumber = null;
    target.edtVerify = null;
    target.btnNext = null;
    target.btnGetVerify = null;
  }
}
