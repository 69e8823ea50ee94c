/*
 * Lists the user's bank cards for selection. onInitViews sets up a vertical list with
 * BankChooseAdapter and asks BankPresenter to load cards for the current user. The presenter
 * answers through showBankList and the loading methods, and a "choose_success" event on the main
 * thread closes the screen.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.bean.My.BankBean;
import com.zenlavik.bdw.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankActivity extends BasePresenterActivity<BankPresenter>
        implements BankContract.BankView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter starts with this empty list until the first load returns.
     */
    List<BankBean> bankList = new ArrayList<>();
    BankChooseAdapter adapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_bank_choose;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "选择银行卡");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BankChooseAdapter(bankList);
        recyclerView.setAdapter(adapter);
        // presenter comes from createPresenter and must already exist when this call runs.
        presenter.loadBanks(BaseApp.getUserId());
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showBankList(List<BankBean> bankList) {
        adapter.setData(bankList);
    }

    @Override
    protected BankPresenter createPresenter() {
        return new BankPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseBankActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // TextUtils.equals tolerates a null msg, so unrelated or empty events are ignored.
        if (TextUtils.equals(event.msg, "choose_success")) {
            finish();
        }
    }
}
