/*
 * Shows the user's bound bank cards and links to the add-card screen. BankPresenter loads cards
 * for the current user id when the views are set up, and again when a bind_success message event
 * arrives. It hands them back through showBankList to the adapter. Tapping the add area opens
 * BankAddActivity, and the loading callbacks map to the base activity's loading dialog.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.bean.My.BankBean;
import com.zenlavik.bdw.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡管理页面
 */
public class BankListActivity extends BasePresenterActivity<BankPresenter> implements BankContract.BankView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts empty and is given to the adapter before the first load; later results reach the
     * adapter through setBankList, not through this list.
     */
    List<BankBean> bankList = new ArrayList<>();
    BalanceAdapter adapter;

    @Override
    protected BankPresenter createPresenter() {
        // Goes through newPresenter so a subclass can supply another presenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "银行卡管理");
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        adapter = new BalanceAdapter(bankList, activity);
        recyclerView.setAdapter(adapter);
        presenter.loadBanks(BaseApp.getUserId());
    }

    @OnClick(R.id.ll_add)
    public void onClick(View v) {
        BankAddActivity.start2(this);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * An empty result and presenter messages are not shown on screen.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showBankList(List<BankBean> data) {
        adapter.setBankList(data);
    }

    protected BankPresenter newPresenter() {
        return new BankPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BankListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only bind_success triggers a reload, and other messages are ignored; the reload uses the
     * same user id as the first load.
     */
    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if(TextUtils.equals(event.msg, "bind_success")){
            presenter.loadBanks(BaseApp.getUserId());
        }
    }
}
