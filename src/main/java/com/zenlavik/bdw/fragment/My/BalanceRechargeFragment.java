/*
 * Holds the balance top-up form; its only action is the recharge button, which opens a payment
 * popup over the current window. loadData just logs, and no method here reads the entered amount.
 */
package com.zenlavik.bdw.fragment.My;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.LazyLoadFragment;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.pay.PaySubmitPopup;

public class BalanceRechargeFragment extends LazyLoadFragment {

    @BindView(R.id.rl_pay_type)
    LinearLayout rlPayType;
    @BindView(R.id.tv_only_money)
    TextView tvOnlyMoney;
    @BindView(R.id.et_recharge_money)
    ClearableEditText etRechargeMoney;
    @BindView(R.id.layout_recharge)
    LinearLayout layoutRecharge;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_balance_recharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        tools.logD("充值");
    }

    /**
     * Bound by the generated Butter Knife code. The switch leaves room for more ids, but only
     * layout_recharge is handled.
     */
    @OnClick(R.id.layout_recharge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_recharge:
                showPayPopup();
                break;
        }
    }

    private void showPayPopup() {
        // Needs an attached activity for its window; if getActivity() returned null, this line
        // would fail.
        PaySubmitPopup popup = new PaySubmitPopup(getContext(),getActivity().getWindow(),1);
        // Anchored to accountContainer and shown at the bottom with no offset.
        popup.showAtLocation(accountContainer, Gravity.BOTTOM,0,0);
        // Submitting only dismisses the popup; no payment result is handled in this class.
        popup.setSubmitListener(new PaySubmitPopup.OnSubmitListener() {
            @Override
            public void onSubmit() {
                popup.dismiss();
            }
        });
    }
}
