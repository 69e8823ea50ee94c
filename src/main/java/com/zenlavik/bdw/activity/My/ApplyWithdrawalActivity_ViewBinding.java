/*
 * Finds seven views in ApplyWithdrawalActivity's layout and stores them in the activity's fields.
 * No click handlers are attached. unbind sets the fields back to null and may run only once.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ApplyWithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses null to tell that the bindings are already cleared.
     */
    private ApplyWithdrawalActivity target;

    @UiThread
    public ApplyWithdrawalActivity_ViewBinding(ApplyWithdrawalActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // mismatch shows up when binding.
        target.rbBalanceRecharge = Utils.findRequiredViewAsType(source, R.id.rb_balance_recharge, "field 'rbBalanceRecharge'", RadioButton.class);
        target.rbApplyWithdrawal = Utils.findRequiredViewAsType(source, R.id.rb_apply_withdrawal, "field 'rbApplyWithdrawal'", RadioButton.class);
        target.rbBalanceList = Utils.findRequiredViewAsType(source, R.id.rb_balance_list, "field 'rbBalanceList'", RadioButton.class);
        target.grContain = Utils.findRequiredViewAsType(source, R.id.gr_contain, "field 'grContain'", RadioGroup.class);
        target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyWithdrawalActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity holds no views after unbind.
        target.rbBalanceRecharge = null;
        target.rbApplyWithdrawal = null;
        target.rbBalanceList = null;
        target.grContain = null;
        target.fm = null;
        target.accountContainer = null;
        target.toolbarTitle = null;
    }
}
