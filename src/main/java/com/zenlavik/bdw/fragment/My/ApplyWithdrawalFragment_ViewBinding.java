/*
 * Binds ApplyWithdrawalFragment's ten view fields from its inflated layout and hooks the
 * withdrawal-record link and the apply button to the fragment's onViewClicked handler. The
 * constructor does all lookups at once, so any missing or mistyped view id throws during binding.
 * The two clickable views are kept in their own fields so unbind() can remove their listeners
 * after clearing the fragment's references. unbind() is single-use.
 */
package com.zenlavik.bdw.fragment.My;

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

public class ApplyWithdrawalFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the null check in unbind() depends on it.
   */
  private ApplyWithdrawalFragment target;

  private View tvWithdrawalListView;

  private View layoutApplyWithdrawalView;

  /**
   * Must run on the UI thread, with source being the inflated view tree that holds every id looked
   * up below.
   */
  @UiThread
  public ApplyWithdrawalFragment_ViewBinding(final ApplyWithdrawalFragment target, View source) {
    this.target = target;

    View view;
    target.tvAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvAccountPhone'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvOnlyMoney = Utils.findRequiredViewAsType(source, R.id.tv_only_money, "field 'tvOnlyMoney'", TextView.class);
    // Clickable views are found as a plain View, cast for the field, and kept uncast so their
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_list, "field 'tvWithdrawalList' and method 'onViewClicked'");
    target.tvWithdrawalList = Utils.castView(view, R.id.tv_withdrawal_list, "field 'tvWithdrawalList'", TextView.class);
    tvWithdrawalListView = view;
    // Debounced so rapid repeat taps do not trigger onViewClicked more than once before the first
    // is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five input fields are bound as ClearableEditText with no listeners, so nothing extra is
    // stored for them.
    target.etWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_money, "field 'etWithdrawalMoney'", ClearableEditText.class);
    target.etWithdrawalBank = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_bank, "field 'etWithdrawalBank'", ClearableEditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", ClearableEditText.class);
    target.etSubBranchBank = Utils.findRequiredViewAsType(source, R.id.et_sub_branch_bank, "field 'etSubBranchBank'", ClearableEditText.class);
    target.etBankAccountName = Utils.findRequiredViewAsType(source, R.id.et_bank_account_name, "field 'etBankAccountName'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_apply_withdrawal, "field 'layoutApplyWithdrawal' and method 'onViewClicked'");
    target.layoutApplyWithdrawal = Utils.castView(view, R.id.layout_apply_withdrawal, "field 'layoutApplyWithdrawal'", LinearLayout.class);
    layoutApplyWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyWithdrawalFragment target = this.target;
    // Throws on a repeated unbind() rather than failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountPhone = null;
    target.tvAccountName = null;
    target.tvOnlyMoney = null;
    target.tvWithdrawalList = null;
    target.etWithdrawalMoney = null;
    target.etWithdrawalBank = null;
    target.etBankNumber = null;
    target.etSubBranchBank = null;
    target.etBankAccountName = null;
    target.layoutApplyWithdrawal = null;

    // Listeners hold the fragment through the captured target, so they are removed along with the
    // view references.
    tvWithdrawalListView.setOnClickListener(null);
    tvWithdrawalListView = null;
    layoutApplyWithdrawalView.setOnClickListener(null);
    layoutApplyWithdrawalView = null;
  }
}
