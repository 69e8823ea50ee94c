/*
 * Hosts three account screens (balance recharge, withdrawal and balance list) in the frame R.id.fm
 * and switches between them with a radio group. The withdrawal screen is shown first. Each change
 * of the checked button sets the matching toolbar title and replaces the frame's content with a
 * new fragment instance.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.fragment.My.ApplyWithdrawalFragment;
import com.zenlavik.bdw.fragment.My.BalanceListFragment;
import com.zenlavik.bdw.fragment.My.BalanceRechargeFragment;

/**
 * 收益提现
 */

public class ApplyWithdrawalActivity extends BaseActivity {


    @BindView(R.id.rb_balance_recharge)
    RadioButton rbBalanceRecharge;
    @BindView(R.id.rb_apply_withdrawal)
    RadioButton rbApplyWithdrawal;
    @BindView(R.id.rb_balance_list)
    RadioButton rbBalanceList;
    @BindView(R.id.gr_contain)
    RadioGroup grContain;
    @BindView(R.id.fm)
    FrameLayout fm;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_apply_withdrawal;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_apply_withdrawal, false);
        // The first fragment is shown without checking a radio button in code, so which button
        // looks checked depends on the layout.
        switchFragment(new ApplyWithdrawalFragment());
        grContain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Ids other than the three buttons are ignored, and then the title and fragment
                // stay as they were.
                switch (checkedId) {
                    case R.id.rb_balance_recharge:
                        toolbarTitle.setText(getResources().getText(R.string.main_account_balance_recharge));
                        // A fresh fragment is created on every switch, so a tab doesn't keep its
                        // earlier state.
                        switchFragment(new BalanceRechargeFragment());
                        break;
                    case R.id.rb_apply_withdrawal:
                        toolbarTitle.setText(getResources().getText(R.string.main_account_apply_withdrawal));
                        switchFragment(new ApplyWithdrawalFragment());
                        break;
                    case R.id.rb_balance_list:
                        toolbarTitle.setText(getResources().getText(R.string.main_account_balance_list));
                        switchFragment(new BalanceListFragment());
                        break;
                }
            }
        });
    }


    private void switchFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // replace removes whatever R.id.fm holds, and no back stack entry is added, so Back leaves
        // the activity instead of returning to the previous tab.
        trans.replace(R.id.fm, fragment);
        // commit runs the transaction later on the main thread, and it throws if called after the
        // activity has saved its state.
        trans.commit();
    }
}
