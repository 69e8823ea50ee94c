/*
 * Screen for withdrawing the account balance to a bank card. On start it asks WithdrawPresenter
 * for the user's balance, and showBalance then fills the card panel and stores the bean and bank
 * ID. A "choose_success" event can swap the card later. The withdraw button checks the typed
 * amount against a minimum of 100, then a six-digit password dialog hands the amount, card and
 * password to the presenter. The result comes back through showSubmitSuccess or showSubmitError,
 * and several click paths branch on whether a balance was stored.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.bean.My.BalanceBean;
import com.zenlavik.bdw.bean.My.BankBean;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.widget.paydialog.PasswordDialog;
import com.zenlavik.bdw.widget.paydialog.PasswordListener;

public class BalanceActivity extends BasePresenterActivity<WithdrawPresenter> implements View.OnClickListener, WithdrawContract.WithdrawView {

    @BindView(R.id.toolbar_right_icon)
    ImageView toolbarRightIcon;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.btn_add)
    Button btnAdd;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_getCash)
    TextView tvGetAllCash;


    @BindView(R.id.btn_getCash)
    Button btnGetCash;


    /**
     * Built once in onInitViews and reused for every attempt; showSubmitSuccess and
     * showSubmitError report the outcome into it.
     */
    PasswordDialog passwordDialog;//输入支付密码
    /**
     * Card for the next withdrawal: set from the loaded balance, then replaced whenever a card is
     * picked (onMainThreadEvent).
     */
    String bankId;//银行的ID

    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;


    /**
     * Stays null until showBalance gets a bean with a bank ID; onClick treats null as having no
     * card yet.
     */
    BalanceBean balance;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_bank;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Title reads balance withdrawal; the right toolbar slot swaps its icon for a text link
        // (明细, details) to the withdrawal list.
        setToolbarTitle(R.id.toolbar, "余额提现");

        toolbarRightIcon.setVisibility(View.GONE);
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText("明细");

        toolbarRightText.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        tvGetAllCash.setOnClickListener(this);
        btnGetCash.setOnClickListener(this);
        ll_bank.setOnClickListener(this);

        // Requests the balance for the signed-in user; until showBalance fills them, the card
        // views keep their layout defaults.
        presenter.loadBalance(BaseApp.getUserId());


        passwordDialog = new PasswordDialog();
        passwordDialog.setPasswordLength(6);
        passwordDialog.setPasswordListener(new PasswordListener() {
            @Override
            public void onInputComplete(CharSequence password) {
                // Amount text and bankId are read when the sixth digit is entered, not when the
                // dialog was opened.
                presenter.addDrawal(BaseApp.getUserId(), bankId, edtMoney.getText().toString(), password.toString());
            }

            @Override
            public void onClose() {
                passwordDialog.dismiss();
            }

            @Override
            public void onCancel() {
                passwordDialog.dismiss();
            }
        });

        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field makes the button unselected and unclickable; any text, even one
                // that later fails the 100 check, turns it back on.
                if (s.length() < 1) {
                    btnGetCash.setSelected(false);
                    btnGetCash.setClickable(false);
                } else {
                    btnGetCash.setSelected(true);
                    btnGetCash.setClickable(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getCash:
                validateAndShowPasswordDialog();
                break;
            case R.id.btn_add:
                // With no stored balance the user goes to add a first card; otherwise they choose
                // among existing ones.
                if (balance == null) {
                    BankAddActivity.start2(this);
                } else {
                    ChooseBankActivity.start(this);
                }
                break;
            case R.id.tv_getCash:
                // Puts the full available balance into the field, which also turns the withdraw
                // button on through the text watcher.
                edtMoney.setText(balance.getMoney());
                break;
            case R.id.ll_bank:
                // Only 1 means a payment password is set; any other value sends the user to set
                // one before choosing a card.
                if (balance.getIs_set_password() != 1) {
                    PasswordSetActivity.start3(this);
                } else {
                    ChooseBankActivity.start(this);
                }
                break;
            case R.id.toolbar_right_text:
                CashListActivity.start(this);
                break;
        }
    }


    /**
     * Empty and unparsable text both count as 0. For example, "99.5" and "abc" both show the
     * minimum-amount toast, while "100" opens the password dialog.
     */
    private void validateAndShowPasswordDialog() {
        double money;
        try {
            money = TextUtils.isEmpty(edtMoney.getText()
                    .toString()) ? 0 : Double.valueOf(edtMoney.getText()
                    .toString());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money < 100) {
            ToastUtils.showToast("提现金额不能低于100元");
        } else {
            passwordDialog.show(getFragmentManager(), "password");
        }
    }


    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    public void showBalance(BalanceBean bean) {
        // A null bean or one without a bank ID leaves the empty layout, balance and bankId
        // untouched.
        if (bean == null || TextUtils.isEmpty(bean.getBank_id())) {
            //无银行卡
        } else {
            this.balance = bean;
            bankId = bean.getBank_id();
            llEmpty.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
            tvBalance.setText("可提现余额 " + bean.getMoney() + "元");
            tvName.setText(bean.getBank_name());
            tvContent.setText(bean.getCard_type());
            GlideUtil.loadImage(ivBank, bean.getBank_logo());
        }
    }

    @Override
    public void showSubmitSuccess(String msg) {
        passwordDialog.showResult(true);
        CashResultActivity.start(this, msg);
    }

    @Override
    public void showSubmitError(String msg) {
        // Only the dialog gets the error text; the screen does not navigate.
        passwordDialog.showResult(false, msg);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // The event's data must be a BankBean or the cast throws; only bankId and the card views
        // change, balance keeps the loaded bean.
        if (TextUtils.equals(event.msg, "choose_success")) {
            BankBean bean = (BankBean) event.data;
            bankId = bean.getBank_id();
            GlideUtil.loadImage(ivBank, bean.getBank_logo());
            tvName.setText(bean.getBank_name());
            tvContent.setText(bean.getCard_type());
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceActivity.class);
        context.startActivity(intent);
    }
}
