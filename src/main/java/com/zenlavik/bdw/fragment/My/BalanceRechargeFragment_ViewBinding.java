/*
 * Wires the recharge fragment's views into its fields and sends taps on the recharge layout to the
 * fragment's onViewClicked, then undoes that wiring in unbind. The constructor looks up each
 * required view by id inside the given root and casts it to the field's type. unbind clears the
 * same five fields and removes the listener. The constructor must run before unbind, and unbind
 * works only once, because it nulls target first and a second call then throws.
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

/**
 * 余额充值fragment的视图绑定
 */

public class BalanceRechargeFragment_ViewBinding implements Unbinder {
    private BalanceRechargeFragment target;

    /**
     * Kept apart from the fragment's field so unbind can still reach the view and remove its click
     * listener after that field has been set to null.
     */
    private View layoutRechargeView;

    @UiThread
    public BalanceRechargeFragment_ViewBinding(final BalanceRechargeFragment target, View source) {
        this.target = target;

        View view;
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
        target.tvOnlyMoney = Utils.findRequiredViewAsType(source, R.id.tv_only_money, "field 'tvOnlyMoney'", TextView.class);
        target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", ClearableEditText.class);
        target.rlPayType = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'rlPayType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_recharge, "field 'layoutRecharge' and method 'onViewClicked'");
        target.layoutRecharge = Utils.castView(view, R.id.layout_recharge, "field 'layoutRecharge'", LinearLayout.class);
        layoutRechargeView = view;
        // Butter Knife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a fast double tap calls onViewClicked once.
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
        BalanceRechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountContainer = null;
        target.tvOnlyMoney = null;
        target.etRechargeMoney = null;
        target.rlPayType = null;
        target.layoutRecharge = null;

        // The listener holds the fragment, so removing it here keeps the view from reaching a
        // fragment that has been unbound.
        layoutRechargeView.setOnClickListener(null);
        layoutRechargeView = null;
    }
}
