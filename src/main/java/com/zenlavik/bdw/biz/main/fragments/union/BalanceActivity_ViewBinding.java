/*
 * Connects BalanceActivity's view fields to views in its inflated layout, then clears them again.
 * The constructor looks up each ID under the source view and assigns the result to the matching
 * field. unbind drops the activity reference and nulls the same thirteen fields, so the views are
 * no longer held through them after teardown.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing under source or the view there has
    // another type; the quoted field name goes into that error message.
    target.toolbarRightIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_right_icon, "field 'toolbarRightIcon'", ImageView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvGetAllCash = Utils.findRequiredViewAsType(source, R.id.tv_getCash, "field 'tvGetAllCash'", TextView.class);
    target.btnGetCash = Utils.findRequiredViewAsType(source, R.id.btn_getCash, "field 'btnGetCash'", Button.class);
    target.ll_bank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind fails fast with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the guard above even
    // though the fields were already reset.
    this.target = null;

    target.toolbarRightIcon = null;
    target.toolbarRightText = null;
    target.btnAdd = null;
    target.llEmpty = null;
    target.llNormal = null;
    target.ivBank = null;
    target.tvName = null;
    target.tvContent = null;
    target.edtMoney = null;
    target.tvBalance = null;
    target.tvGetAllCash = null;
    target.btnGetCash = null;
    target.ll_bank = null;
  }
}
