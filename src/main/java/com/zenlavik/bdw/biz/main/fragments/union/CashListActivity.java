/*
 * Shows the user's cash records with pull-to-refresh and paging. CashPresenter.loadCashList is
 * called with true on first show and on pull-down, and with false when the adapter asks for more.
 * Results come back through showPage, which replaces the items, or appendPage, which adds to them,
 * each with a hasMore flag. hideRefresh ends the pull animation and marks the list as having no
 * more data.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 提现明细页面
 */
public class CashListActivity extends BasePresenterActivity<CashPresenter> implements BaseLoadMoreAdapter.OnLoadMoreListener, CashContract.CashListView, PtrHandler {

    @BindView(R.id.rl)
    PtrClassicFrameLayout rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CashAdapter adapter;

    @Override
    protected CashPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "提现明细");
        // PtrHelper.setup attaches this activity as the handler, so pull gestures reach
        // checkCanDoRefresh and onRefreshBegin.
        PtrHelper.setup(rl, this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // The adapter gets this activity as its load-more listener, so reaching the end of the
        // list calls onLoadMore.
        adapter = new CashAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter.loadCashList(BaseApp.getUserId(), true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the content cannot scroll up any further, that is, when the list
        // is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.loadCashList(BaseApp.getUserId(), true);
    }

    @Override
    public void onLoadMore(Object holder) {
        presenter.loadCashList(BaseApp.getUserId(), false);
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
     * The empty, message and error callbacks show nothing.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideRefresh() {
        rl.refreshComplete();
        // Both steps run together, so ending a refresh this way also marks the list as complete.
        adapter.setNoMoreData();
    }

    @Override
    public void showPage(List data, boolean hasMore) {
        // refreshComplete runs here as well as in hideRefresh, so the pull header closes whichever
        // way a first-page load ends.
        rl.refreshComplete();
        adapter.setItems(data, hasMore);
    }

    @Override
    public void appendPage(List data, boolean hasMore) {
        // No refreshComplete here, since appending follows load more, not a pull.
        adapter.appendItems(data, hasMore);
    }

    protected CashPresenter newPresenter() {
        return new CashPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_cash_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CashListActivity.class);
        context.startActivity(intent);
    }
}
