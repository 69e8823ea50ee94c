/*
 * Shows a withdrawal request form whose views are injected by Butter Knife and whose two clickable
 * views share one handler. The lazy-load base class is given the layout through getLayoutId.
 * initView is empty and loadData only logs, so this class fills none of the account or form fields
 * with data.
 */
package com.zenlavik.bdw.fragment.My;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.WithdrawalRecordActivity;
import com.zenlavik.bdw.base.base.LazyLoadFragment;
import com.zenlavik.bdw.view.ClearableEditText;

public class ApplyWithdrawalFragment extends LazyLoadFragment {

    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_only_money)
    TextView tvOnlyMoney;
    @BindView(R.id.tv_withdrawal_list)
    TextView tvWithdrawalList;
    @BindView(R.id.et_withdrawal_money)
    ClearableEditText etWithdrawalMoney;
    @BindView(R.id.et_withdrawal_bank)
    ClearableEditText etWithdrawalBank;
    @BindView(R.id.et_bank_number)
    ClearableEditText etBankNumber;
    @BindView(R.id.et_sub_branch_bank)
    ClearableEditText etSubBranchBank;
    @BindView(R.id.et_bank_account_name)
    ClearableEditText etBankAccountName;
    @BindView(R.id.layout_apply_withdrawal)
    LinearLayout layoutApplyWithdrawal;

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_apply_withdrawal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        tools.logD("提现");
    }

    /**
     * Both ids arrive here from the generated binding. The switch picks the action by view id, and
     * any other id falls through with no effect.
     */
    @OnClick({R.id.tv_withdrawal_list, R.id.layout_apply_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal_list:
                //提现记录
                tools.startIntentActivity(getContext(), WithdrawalRecordActivity.class, null);
                break;
            case R.id.layout_apply_withdrawal:
                //申请提现
                tools.getShortToastByString("确认申请提现");
                break;
        }
    }
}
